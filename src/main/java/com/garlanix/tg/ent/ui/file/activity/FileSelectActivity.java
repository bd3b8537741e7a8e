/*
 * Hosts a file-picking screen with a fragment container for browsing, a label showing the total
 * size of the chosen files, and a send button that returns the choice to the caller. onCreate
 * inflates the layout, finds the views, adds the browsing fragment, draws the first label and then
 * wires the button, in that order, because updateSelectionUi and the listener both use the views.
 * The public selectedFiles list is the shared state, and updateSelectionUi recomputes the label
 * from it on every call. A back press goes first to the current fragment, then to the navigator's
 * stack, and finishes the screen when neither uses it.
 */
package com.garlanix.tg.ent.ui.file.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.FragmentNavigator;
import com.garlanix.tg.ent.ui.file.model.FileData;

import app.file.browser.SelectFileFragment;
import app.file.browser.SdcardFileFragment;
import app.file.callback.FragmentSwitchListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileSelectActivity extends BaseActivity implements FragmentSwitchListener {
    /**
     * Key under which the send button stores the selected list, as a Serializable extra, in the
     * result Intent.
     */
    public static final String FILE_LIST_EXTRA = "GET_FILE_LIST_FLAG";
    public static final String EXTRA_SELECTED_FILE = "selectedFile";
    /**
     * 设置标题
     */
    public static final String EXTRA_TITLE = "TITLE";
    private static final String TAG = FileSelectActivity.class.getSimpleName();
    final Activity activity = this;
    private TextView selectedSizeText;
    private Button sendButton;
    private SelectFileFragment sdCardAdapter;
    private FragmentNavigator fragmentHelper;
    // 选中的文件
    public List<FileData> selectedFiles = new ArrayList<>();

    /**
     * Builds an explicit Intent for this screen with no extras set.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FileSelectActivity.class);
        return intent;
    }

    /**
     * Runs from onDestroy; afterwards selectedFiles is null, which is why the send handler checks
     * for null before reading it.
     */
    private void resetState() {
        sdCardAdapter = null;
        fragmentHelper = null;
        if (selectedFiles != null) {
            selectedFiles.clear();
            selectedFiles = null;
        }
    }

    /**
     * The container R.id.fragment_files only exists after setContentView, so this must run after
     * the layout is set.
     */
    private void initFragments() {
        fragmentHelper = new FragmentNavigator(this, R.id.fragment_files);

        sdCardAdapter = new SelectFileFragment();

        fragmentHelper.addFragment(sdCardAdapter, SelectFileFragment.TAG);

    }

    private void initViews() {
        selectedSizeText = findViewById(R.id.file_selected_size);
        sendButton = findViewById(R.id.btn_send);
        // Init toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.title_upload_file));
    }

    private void setListeners() {
        // An empty selection shows a toast and keeps the screen open; otherwise the list goes back
        // with RESULT_OK and the activity finishes.
        sendButton.setOnClickListener(view -> {
            if (selectedFiles == null) return;
            if (selectedFiles.isEmpty()) {
                showLongToast(getString(R.string.please_select_file));
                return;
            }
            Intent i = new Intent();
            // The field is created as an ArrayList, which is Serializable, so this cast holds for
            // it.
            i.putExtra(FILE_LIST_EXTRA, (Serializable) selectedFiles);
            setResult(Activity.RESULT_OK, i);
            finish();
        });
    }

    private void resetSizeText() {
        selectedSizeText.setText(String.format(getString(R.string.already_select), "0k"));
    }

    /**
     * Ignores a null fragment, and ignores every request once resetState has cleared the
     * navigator.
     */
    @Override
    public void showFragment(Fragment fragment, String tag) {
        if (fragment != null && fragmentHelper != null) {
            fragmentHelper.replaceFragment(fragment, tag);
        }
    }

    /**
     * Sums sizes while skipping null entries, e.g. files of 1024 and 2048 bytes give 3072, which
     * formatFileSize turns into the label text. With a non-empty list the button shows the count
     * over a fixed 9, so three files give the send text followed by " 3/9". It must be called
     * again after the list changes for the label and button to match.
     */
    public void updateSelectionUi() {
        long seletedFilesSize = 0;
        for (FileData file : selectedFiles) {
            if (file == null) continue;
            seletedFilesSize += file.size;
        }
        selectedSizeText.setText(String.format(getString(R.string.already_select), FileUtils.formatFileSize(seletedFilesSize)));
        if (selectedFiles.isEmpty()) {
            sendButton.setText(getString(R.string.button_send));
            sendButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            sendButton.setText(getString(R.string.button_send) + " " + selectedFiles.size() + "/" + "9");
            sendButton.setTextColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    public void onBackPressed() {
        if (fragmentHelper == null) {
            finish();
        }
        try {
            // If the current fragment is an SdcardFileFragment and its goBack returns true, the
            // press is used up here.
            final Fragment fragment = fragmentHelper.currentFragment();
            boolean hasBackEvent = false;
            if (fragment instanceof SdcardFileFragment) {
                hasBackEvent = ((SdcardFileFragment) fragment).goBack();
            }
            if (hasBackEvent) {
                return;
            }
            // Otherwise the navigator pops its own stack, and the screen finishes only when there
            // is nothing left to pop. Any exception is printed and the press is dropped.
            if (!fragmentHelper.goBack()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_select);
        ButterKnife.bind(this);
        initViews();
        initFragments();
        // Draws the zero-size label and plain send text before anything is selected.
        updateSelectionUi();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetState();
    }
}
