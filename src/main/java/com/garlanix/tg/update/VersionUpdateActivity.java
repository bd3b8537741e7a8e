/*
 * Serves as the base screen for offering an app update: it reads VersionOptions from the launching
 * Intent, shows the version name and description, and lets the user confirm or cancel. While it
 * exists it is registered with DownloadManager and receives every download event. The final
 * listener methods pass on only events whose tag equals its download URL, turning them into
 * overridable hooks such as onDownloadReady, onDownloadStarted, updateProgress and onRetried.
 * Subclasses supply the layout and decide what a forced exit does.
 */
package com.garlanix.tg.update;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;

import java.net.SocketTimeoutException;

public abstract class VersionUpdateActivity extends Activity implements DownloadListener
{
    public static final String EXTRA_VERSION_OPTIONS = "extra_version_options";
    protected TextView titleView;
    protected TextView descriptionView;
    protected Button cancelButton;
    protected Button confirmButton;
    protected ProgressBar progressBar;
    protected VersionOptions versionOptions;

    /**
     * Pauses this URL's download, then calls onForceExit for a forced update or simply closes the
     * screen otherwise.
     */
    protected void cancelUpdate()
    {
        DownloadManager.getInstance().cancel(versionOptions.getDownloadUrl());
        if (versionOptions.isForceUpdate())
            onForceExit();
        else
            finish();
    }

    /**
     * When the network comes back for this URL, the download is handed to DownloadManager again.
     */
    @Override
    public final void onConnected(String tag)
    {
        if (versionOptions.getDownloadUrl().equals(tag)) {
            startDownload();
        }
    }

    /**
     * A pending event for this URL calls onDownloadReady, which onConfirmClicked may also call
     * directly for a file that is already complete.
     */
    @Override
    public final void onPending(String tag)
    {
        if (versionOptions.getDownloadUrl().equals(tag)) {
            onDownloadReady();
        }
    }

    @Override
    public void onDisconnected(String tag)
    {

    }

    protected abstract void onForceExit();

    protected void bindVersionInfo()
    {
        titleView.setText(versionOptions.getVersionName());
        descriptionView.setText(versionOptions.getVersionDescription());
    }

    /**
     * versionOptions is read before binding because bindVersionInfo uses it; the view lookups need
     * the layout that onCreate sets first.
     */
    protected void initViews()
    {
        versionOptions = (VersionOptions) getIntent().getSerializableExtra(EXTRA_VERSION_OPTIONS);
        titleView = findViewById(R.id.tvVersionTitle);
        descriptionView = findViewById(R.id.tvVersionDescription);
        cancelButton = findViewById(R.id.btnCancel);
        confirmButton = findViewById(R.id.btnConfirm);
        progressBar = findViewById(R.id.progress);
        bindVersionInfo();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onConfirmClicked();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                cancelUpdate();
            }
        });
    }

    protected abstract int getLayoutId();

    /**
     * Clears the spinning state that updateProgress sets for an unknown size; onCompleted calls
     * it.
     */
    protected void resetProgressBar()
    {
        progressBar.setIndeterminate(false);
    }

    protected void startDownload()
    {
        DownloadManager.getInstance().download(
                versionOptions.getDownloadUrl(),
                versionOptions.getDownloadPath());
    }

    /**
     * If the file is already complete at the path, onDownloadReady runs at once; either way the
     * file is handed to the downloader, which reports a complete one without fetching it again.
     */
    protected void onConfirmClicked()
    {
        boolean downloadComplete = DownloadManager.getInstance()
                .isDownloadComplete(versionOptions.getDownloadUrl(), versionOptions.getDownloadPath());
        if (downloadComplete)
            onDownloadReady();
        startDownload();
    }

    /**
     * The base call runs first; for a forced update the download is then paused and onForceExit
     * runs.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (versionOptions.isForceUpdate()) {
            DownloadManager.getInstance().cancel(versionOptions.getDownloadUrl());
            onForceExit();
        }
    }

    /**
     * Order matters: layout, then views and options, then listener registration, so any download
     * event that arrives afterwards finds versionOptions set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering stops DownloadManager from calling back into a destroyed activity.
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
    }

    /**
     * Sizes the window to a square 75% of the shorter screen side; a 1080 by 1920 portrait screen
     * gives 810 by 810 pixels.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels > dm.heightPixels)
            getWindow().setLayout((int) ((double) dm.heightPixels * 0.75), (int) ((double) dm.heightPixels * 0.75));
        else
            getWindow().setLayout((int) ((double) dm.widthPixels * 0.75), (int) ((double) dm.widthPixels * 0.75));
    }

    protected void onDownloadReady()
    {
    }


    @Override
    public final void onStarted(String tag)
    {
        if (versionOptions.getDownloadUrl().equals(tag)) {
            onDownloadStarted();
        }
    }

    protected void onDownloadStarted()
    {

    }

    /**
     * A total of -1 means the size is unknown, so the bar is made indeterminate; otherwise the
     * total becomes the maximum, so 512 of 2048 bytes fills a quarter.
     */
    protected void updateProgress(int progress, int total)
    {
        if (total == -1) {
            progressBar.setIndeterminate(true);
        } else {
            progressBar.setMax(total);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public final void onProgress(String tag, int progress, int total)
    {
        if (versionOptions.getDownloadUrl().equals(tag)) {
            updateProgress(progress, total);
        }
    }

    @Override
    public final void onCompleted(String tag)
    {
        if (versionOptions.getDownloadUrl().equals(tag)) {
            resetProgressBar();
        }
    }

    @Override
    public final void onError(String tag, Throwable throwable)
    {
        if (versionOptions.getDownloadUrl().equals(tag)) {
            handleError(throwable);
        }
    }

    protected void handleError(Throwable throwable)
    {
        if (throwable instanceof FileDownloadOutOfSpaceException) {
            // no handling for a full disk
        } else if (throwable instanceof SocketTimeoutException) {
            // no handling for a timeout
        }
    }

    @Override
    public final void onRetry(String tag, int retryingTimes)
    {
        if (versionOptions.getDownloadUrl().equals(tag)) {
            onRetried(retryingTimes);
        }
    }

    protected void onRetried(int retryingTimes)
    {

    }

}
