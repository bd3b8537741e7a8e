/*
 * Adapts the library's update screen to this app's layout. initViews caches the info, progress,
 * error and container views. onDownloadReady switches from the info panel to the progress panel,
 * updateProgress writes a percentage label, and handleError hides the container and shows the
 * error panel. The two buttons hand back to the base class, one to cancel and one to confirm
 * again.
 */
package com.garlanix.tg.ent.ui.update.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.update.UpdateManager;

public class VersionUpdateActivity extends com.garlanix.tg.update.VersionUpdateActivity {

    private LinearLayout updateInfoLayout;
    private LinearLayout updateProgressLayout;
    private TextView progressText;
    private LinearLayout updateContainer;
    private LinearLayout updateErrorLayout;

    @Override
    protected void initViews() {
        super.initViews();
        // These ids must exist in the layout from getLayoutId. A missing view leaves a null field,
        // and the two button lookups below would fail at once.
        updateInfoLayout = (LinearLayout) findViewById(R.id.ll_update_info);
        updateProgressLayout = (LinearLayout) findViewById(R.id.ll_update_progress);
        progressText = (TextView) findViewById(R.id.tv_progress);
        updateContainer = (LinearLayout) findViewById(R.id.ll_update_container);
        updateErrorLayout = (LinearLayout) findViewById(R.id.ll_update_error_info);
        findViewById(R.id.btnNoUpdate).setOnClickListener(v -> cancelUpdate());
        findViewById(R.id.btnRetry).setOnClickListener(v -> onConfirmClicked());
    }

    @Override
    protected void resetProgressBar() {
        super.resetProgressBar();
        // The activity finishes right after the base reset, so resetting the progress bar always
        // ends this screen.
        this.finish();
    }

    @Override
    protected void onDownloadReady() {
        // The visibility checks only skip redundant calls. The end state is always: error hidden,
        // container shown, info hidden, progress shown.
        if (updateErrorLayout.getVisibility() == View.VISIBLE) {
            updateErrorLayout.setVisibility(View.GONE);
        }

        if (updateContainer.getVisibility() == View.GONE) {
            updateContainer.setVisibility(View.VISIBLE);
        }

        if (updateInfoLayout.getVisibility() == View.VISIBLE) {
            updateInfoLayout.setVisibility(View.GONE);
        }

        if (updateProgressLayout.getVisibility() == View.GONE) {
            updateProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void updateProgress(int progress,int max) {
        super.updateProgress(progress,max);
        // A max of -1 means no total is known, so only the base class sees the progress. Example:
        // 512 of 2048 gives 25%, and any result of 100 or more shows 100%.
        if (max != -1) {
            int pro = (int) (progress * 100.0f / max);
            if (pro >= 100) {
                pro = 100;
            }
            progressText.setText(pro + "%");
        }
    }

    @Override
    protected void onForceExit() {
        // Cancels through the UpdateManager singleton without calling the base implementation.
        UpdateManager.getInstance().cancelUpdate();
    }

    @Override
    protected void onRetried(int retryTimes) {
        super.onRetried(retryTimes);
    }

    @Override
    protected void handleError(Throwable e) {
        super.handleError(e);
        if (updateContainer.getVisibility() == View.VISIBLE) {
            updateContainer.setVisibility(View.GONE);
        }

        if (updateErrorLayout.getVisibility() == View.GONE) {
            updateErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_update;
    }
}
