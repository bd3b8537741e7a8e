/*
 * Base screen for writing a trends post. It provides a length-limited emoticon text editor with a
 * live character counter and an emoji keyboard. It also shows a four-column grid of image or video
 * attachments that start uploading as soon as they are added, plus optional quick comments.
 * initData wires the views in a fixed order, then asks the presenter whether publishing is allowed
 * for the eId taken from the fragment arguments. Pickers and other screens return through
 * onActivityResult, which turns their results into UploadModel items in mediaAdapter and submits
 * them to the shared UploadHelper, whose callbacks update those items by upload id. Publishing
 * builds a parameter map, lets the subclass extend it, and hands it to the presenter; a successful
 * result finishes the activity.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.camera.activity.LocalCaptureActivity;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.EditTextScrollUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.keyboard.EmoticonEditText;
import com.garlanix.tg.ent.common.widget.keyboard.ListFaceView;
import com.garlanix.tg.ent.common.widget.keyboard.MenuKeyboard;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.dynamic.activity.FastCommentActivity;
import com.garlanix.tg.ent.ui.dynamic.activity.VideoPreviewActivity;
import com.garlanix.tg.ent.ui.dynamic.model.FastComment;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.file.model.VideoItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.record.activity.VideoRecordActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;
import com.garlanix.tg.ent.ui.video.activity.VideoSelectActivity;

import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.upload.adapter.ImageUploadAdapter;
import app.upload.adapter.VideoUploadAdapter;
import f.f.a.c.k.i.contract.CanPublishContract;
import f.f.a.c.k.i.presenter.CanPublishPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Subclasses supply the title, hint, source type, trends type and extra submit fields, and decide
 * what to do with the child chosen in the child selector. This class owns the editor, the
 * attachments and the upload callbacks.
 */
public abstract class BaseTrendsEditorFragment extends LazyFragment<CanPublishPresenter>
        implements CanPublishContract.View, TextWatcher, UploadCallback, View.OnTouchListener {

    // Request codes of the screens started for a result from this editor
    private static final int REQUEST_CAPTURE = 0;
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_COMMENT = 2;
    private static final int REQUEST_CHILD = 3;
    private static final int REQUEST_RECORD = 4;
    private static final int REQUEST_SELECT_VIDEO = 5;
    /**
     * Default character limit returned by getMaxLength; it feeds both the input length filter and
     * the counter text.
     */
    public static final int MAX_CONTENT_LENGTH = 500;
    @BindView(R.id.et_trends_content)
    EmoticonEditText mTrendsEditor;
    @BindView(R.id.tv_editor_num)
    TextView mEditorNum;
    @BindView(R.id.rl_trends_photos)
    RecyclerView mTrendsPhotoList;
    @BindView(R.id.ll_fast_editor)
    LinearLayout mFastEditor;
    @BindView(R.id.ll_comment_editor)
    LinearLayout mCommentEditor;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_publish)
    TextView mPublish;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.menu_keyboard)
    MenuKeyboard mKeyboard;
    /**
     * Read by loadEId before the presenter query, then sent with the publish request and added to
     * the child selector intent.
     */
    private String eId;
    /**
     * Replaced by a new, empty adapter whenever the media kind switches between images and videos,
     * so the grid must be re-bound through bindPhotoAdapterListeners after each swap.
     */
    private ImageUploadAdapter mediaAdapter;
    /**
     * Cached from getMaxLength in setupEditor and shown as the denominator of the counter.
     */
    private int maxLength;
    private boolean canPublish = false;


    private void initKeyboard() {
        // The emoji face panel below is bound to the keyboard's editor, so picked faces go into
        // the trends text.
        mKeyboard.setEditor(mTrendsEditor);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ListFaceView listFaceView = new ListFaceView(getActivity());
        listFaceView.bindEditText(mKeyboard.getEditor());
        listFaceView.setLayoutParams(layoutParams);
        mKeyboard.addMenuView(listFaceView);
    }

    /**
     * Shows a toast and returns false when attachments exist and are images. A video can therefore
     * only be added to an empty grid or to one that already holds videos.
     */
    private boolean checkSingleMediaType() {
        if (!mediaAdapter.isEmpty() && !(mediaAdapter instanceof VideoUploadAdapter)) {
            showLongToast("暂不支持同时选择多种媒体格式");
            return false;
        }
        return true;
    }

    /**
     * Opens a player for the tapped cell only while the grid holds videos; taps on image cells do
     * nothing here.
     */
    private void previewVideo(int position) {
        if (mediaAdapter instanceof VideoUploadAdapter) {
            startActivity(VideoPreviewActivity.createIntent(context,
                    mediaAdapter.getItem(position).getFilePath(),
                    mediaAdapter.getItem(position).getCoverImagePath()));
        }
    }

    @Override
    protected void initViews() {
        // Only performs dependency injection; all view setup waits for initData.
        createComponent().inject(this);
    }

    /**
     * Handles clicks on three views. The comment row opens the quick comment picker with
     * getSourceType, publish submits, and cancel may ask for confirmation before leaving.
     */
    @OnClick({R.id.ll_comment_editor, R.id.tv_cancel, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment_editor:
                startActivityForResult(FastCommentActivity.createIntent(activity, getSourceType()), REQUEST_COMMENT);
                break;
            case R.id.tv_publish:
                submitTrends();
                break;
            case R.id.tv_cancel:
                onCancelClicked();
                break;
        }
    }

    /**
     * maxSize is the number of free attachment slots. Popup index 0 takes photos and index 1 picks
     * images, both capped at maxSize. Index 2 records a video and index 3 picks one, each only
     * after checkSingleMediaType passes. Each choice is answered in onActivityResult under its
     * request code.
     */
    private void showMediaPicker(int maxSize) {
        MediaSourcePopup.createAll(getActivity()).setOnItemSelectedListener(itemIndex -> {
            if (itemIndex == 0) {
                Intent intent = new Intent(getActivity(), LocalCaptureActivity.class);
                intent.putExtra("max_capture_size", maxSize);
                startActivityForResult(intent, REQUEST_CAPTURE);
            } else if (1 == itemIndex) {
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                intent.putExtra("size", maxSize);
                startActivityForResult(intent, REQUEST_IMAGE);
            } else if (2 == itemIndex) {
                if (checkSingleMediaType()) {
                    Intent intent = new Intent(getActivity(), VideoRecordActivity.class);
                    startActivityForResult(intent, REQUEST_RECORD);
                }
            } else if (3 == itemIndex) {
                if (checkSingleMediaType()) {
                    Intent intent = new Intent(getActivity(), VideoSelectActivity.class);
                    startActivityForResult(intent, REQUEST_SELECT_VIDEO);
                }
            }
        });
    }


    @Override
    protected final void initData() {
        // loadEId must come first because the presenter query at the end sends eId. setupEditor
        // also creates mediaAdapter, which the later steps and callbacks rely on.
        loadEId();
        ((SingleFragmentActivity) activity).setSupportActionBar(mToolbar);
        mTvMainTitle.setText(getTitleText());
        setupEditor();
        setupExtraViews();
        // The answer arrives in onCanPublishResult, implemented by the subclass.
        presenter.isCanPublish(eId);
    }

    /**
     * Runs after the editor and attachment grid exist, for views only the subclass has.
     */
    protected abstract void setupExtraViews();

    protected final void setupEditor() {
        boolean enableComment = isCommentEnabled();
        mCommentEditor.setVisibility(enableComment ? View.VISIBLE : View.GONE);
        if (enableComment) {
            mFastEditor.setVisibility(View.VISIBLE);
        } else {
            mFastEditor.setVisibility(View.GONE);
        }
        mTrendsEditor.setHint(getEditorHint());
        // With the default of 500, typing or pasting stops at 500 characters and the counter reads
        // 500/500.
        maxLength = getMaxLength();
        mTrendsEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The fragment is its own TextWatcher; afterTextChanged keeps the counter and the publish
        // button in step with the text.
        mTrendsEditor.addTextChangedListener(this);
        // Sets the counter before any typing, for example 0/500 for an empty editor.
        updateEditorNum();
        mTrendsEditor.setOnTouchListener(this);
        initKeyboard();
        setupPhotoList();
    }

    protected final void setupPhotoList() {
        // Starts in image mode; addVideos swaps in a VideoUploadAdapter when videos arrive.
        mediaAdapter = new ImageUploadAdapter(R.mipmap.ic_shipinzhaopian);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        mTrendsPhotoList.setLayoutManager(layoutManager);
        mTrendsPhotoList.setNestedScrollingEnabled(true);
        // Also attaches the adapter to the list.
        bindPhotoAdapterListeners();
    }

    /**
     * Called again after every adapter swap, so the grid shows the new adapter and its clicks
     * reach these handlers.
     */
    protected void bindPhotoAdapterListeners() {
        mTrendsPhotoList.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener((view, position) -> {
            // The cell after the last item is the add button
            if (position == mediaAdapter.getData().size()) {
                // With three attachments, positions 0 to 2 are items, and a tap on position 3
                // opens the media picker.
                tryLoadData();
            } else {
                previewVideo(position);
            }
        });
        mediaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                deletePhoto(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                retryUpload(mediaAdapter.getItem(position));
            }
        });
    }


    /**
     * Counts String.length of the whole text, spaces included, so 12 characters with the default
     * limit show as 12/500.
     */
    protected final void updateEditorNum() {
        String content = mTrendsEditor.getText().toString();
        int contentNum = content.length();
        mEditorNum.setText(contentNum + "/" + maxLength);
    }

    /**
     * Counts as empty only when the trimmed text is blank and there are no attachments, so text
     * made only of whitespace is still empty.
     */
    protected boolean isContentEmpty() {
        return TextUtils.isEmpty(mTrendsEditor.getText().toString().trim())
                && mediaAdapter.isEmpty();
    }


    /**
     * Confirming finishes the activity without hiding the keyboard, unlike exitEditor. Cancelling
     * only closes the dialog.
     */
    protected void showExitDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("是否退出编辑？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            activity.finish();
        }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Leaves at once when nothing would be lost; otherwise it asks first.
     */
    public void onCancelClicked() {
        if (isContentEmpty()) {
            exitEditor();
        } else {
            showExitDialog();
        }
    }


    /**
     * Blocks publishing until every attachment reports complete. Subclasses add their own checks
     * and then call this.
     */
    protected boolean canSubmit() {
        return mediaAdapter.verifyAllComplete();
    }

    /**
     * Returning false hides both the quick comment row and its container.
     */
    protected boolean isCommentEnabled() {
        return true;
    }

    protected abstract int getSourceType();

    protected abstract String getEditorHint();

    protected abstract String getTitleText();

    /**
     * setupEditor reads this once, so changing the limit later has no effect on the filter.
     */
    protected int getMaxLength() {
        return MAX_CONTENT_LENGTH;
    }


    /**
     * Driven by hasContent, so the button is enabled only by non-blank text; attachments alone do
     * not enable it.
     */
    protected final void updatePublishButton() {
        boolean content = hasContent();
        mPublish.setEnabled(content);
    }

    protected boolean hasContent() {
        String content = mTrendsEditor.getText().toString().trim();
        return !TextUtils.isEmpty(content);
    }

    /**
     * Hides the keyboard and, only if canSubmit passes, builds the request. The map holds eId, the
     * untrimmed text, whatever the adapter adds for its attachments, and the trends type code, and
     * the subclass then extends it. The outcome comes back in onPublishResult.
     */
    protected final void submitTrends() {
        KeyboardUtils.hideKeyboard(mTrendsEditor);
        if (canSubmit()) {
            Map<String, Object> map = new HashMap<>();
            map.put("eId", getEId());
            map.put("content", mTrendsEditor.getText().toString());
            mediaAdapter.addImagesTo(map);
            map.put("buzzType", getTrendsType().getCode());
            presenter.publishTrends(buildSubmitParams(map));
        }
    }

    /**
     * Replaces an image adapter with an empty video one first. Each video becomes an UploadModel
     * with a fresh random upload id, its file and thumbnail paths, PREPARE status and the video
     * type. Each model is submitted to UploadHelper before the batch is added to the grid.
     */
    private void addVideos(List<VideoItem> videos) {
        if (!(mediaAdapter instanceof VideoUploadAdapter)) {
            mediaAdapter = new VideoUploadAdapter(R.mipmap.ic_shipinzhaopian);
            bindPhotoAdapterListeners();
        }
        List<UploadModel> sourceList = new ArrayList<>();
        for (VideoItem videoItem : videos) {
            UploadModel uploadModel = new UploadModel();
            uploadModel.setCoverImagePath(videoItem.thumbnailPath);
            uploadModel.setUploadId(UUID.randomUUID().toString());
            uploadModel.setFilePath(videoItem.vedioPath);
            uploadModel.setStatus(UploadStatus.PREPARE);
            uploadModel.setType(UploadModel.TYPE_VIDEO);
            sourceList.add(uploadModel);
            UploadHelper.getInstance().submitTask(uploadModel);
        }
        mediaAdapter.addData(sourceList);
    }

    private void addVideo(VideoItem video) {
        // A null result from the recorder adds nothing.
        if (video == null)
            return;
        List<VideoItem> videoItems = new ArrayList<>();
        videoItems.add(video);
        addVideos(videoItems);
    }

    protected void tryLoadData() {
        KeyboardUtils.hideKeyboard(mTrendsEditor);
        // Offers as many picks as there are free slots; for example, a max count of 9 with 4
        // counted uploads leaves 5.
        showMediaPicker(mediaAdapter.getMaxCount() - mediaAdapter.getUploadCount());
    }

    /**
     * Retries only failed items. The item is set to UPLOAD and the grid refreshed before
     * resubmitting, so its status changes at once; null and non-failed items are ignored.
     */
    protected void retryUpload(UploadModel model) {
        if (model != null && model.getStatus() == UploadStatus.FAIL) {
            model.setStatus(UploadStatus.UPLOAD);
            mediaAdapter.notifyDataSetChanged();
            UploadHelper.getInstance().submitTask(model);
        }
    }

    /**
     * Final so subclasses cannot drop the base cases; their own request codes go to
     * onOtherActivityResult. Every base case acts only on RESULT_OK, so a cancelled screen changes
     * nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    addImages(data.getStringArrayListExtra("capture_result"));
                }
                break;
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // The image picker returns ImageItem objects, and only their paths are passed
                    // on; a null or empty list adds nothing.
                    List<ImageItem> imageItems = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (imageItems != null && imageItems.size() > 0) {
                        ArrayList<String> temp = new ArrayList<>();
                        for (ImageItem imageItem : imageItems) {
                            temp.add(imageItem.imagePath);
                        }
                        addImages(temp);
                    }
                }
                break;
            case REQUEST_COMMENT:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen quick comments are inserted at the cursor.
                    insertFastComments(data.getParcelableArrayListExtra("result_select_comment"));
                }
                break;
            case REQUEST_CHILD:
                if (resultCode == Activity.RESULT_OK) {
                    // The subclass decides how the chosen children are used.
                    onStudentsSelected(data.getParcelableArrayListExtra("extra_result_select"));
                }
                break;
            case REQUEST_RECORD:
                if (resultCode == Activity.RESULT_OK) {
                    VideoItem item = (VideoItem) data.getSerializableExtra("result");
                    addVideo(item);
                }
                break;
            case REQUEST_SELECT_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    List<VideoItem> videoItems = (List<VideoItem>) data.getExtras().getSerializable("GET_VIDEO_LIST_FLAG");
                    addVideos(videoItems);
                }
                break;
            default:
                onOtherActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Empty by default; subclasses that start screens with other request codes handle their
     * results here.
     */
    protected void onOtherActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Receives the child selector's result list on RESULT_OK; the list may be null or empty.
     */
    protected abstract void onStudentsSelected(ArrayList<StudentSelectItemsBean> result);

    /**
     * Joins the chosen comments with no separator and inserts them at the selection start, keeping
     * any text after the cursor. A null or empty list leaves the editor unchanged.
     */
    protected final void insertFastComments(List<FastComment> comments) {
        if (CollectionUtils.isEmpty(comments)) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (FastComment fastComment : comments) {
            stringBuilder.append(fastComment.getComment());
        }
        String spaceComment = stringBuilder.toString();
        mTrendsEditor.getText().insert(mTrendsEditor.getSelectionStart(), spaceComment);
    }

    /**
     * Drops any videos by switching back to an empty image adapter. Each path then becomes an
     * UploadModel with a random id and UPLOAD status, with the path also used as its cover. The
     * items go into the grid before their uploads are submitted, so each one is already there when
     * callbacks look it up by id.
     */
    protected void addImages(ArrayList<String> imagePaths) {
        if (imagePaths == null || imagePaths.isEmpty()) {
            return;
        }
        if (mediaAdapter instanceof VideoUploadAdapter) {
            mediaAdapter = new ImageUploadAdapter(R.mipmap.ic_shipinzhaopian);
            bindPhotoAdapterListeners();
        }
        List<UploadModel> sourceList = new ArrayList<>();
        for (String path : imagePaths) {
            UploadModel model = new UploadModel(path, UUID.randomUUID().toString());
            model.setCoverImagePath(path);
            model.setStatus(UploadStatus.UPLOAD);
            sourceList.add(model);
        }
        mediaAdapter.addData(sourceList);
        for (UploadModel model : sourceList) {
            UploadHelper.getInstance().submitTask(model);
        }
    }

    /**
     * Ignores positions at or past the end of the data, such as the add cell.
     */
    protected synchronized void deletePhoto(int position) {
        if (position < CollectionUtils.size(mediaAdapter.getData())) {
            mediaAdapter.remove(position);
        }
    }

    protected void exitEditor() {
        // Hides the keyboard before finishing so it does not stay on screen over the previous
        // activity.
        KeyboardUtils.hideKeyboard(mTrendsEditor);
        activity.finish();
    }

    /**
     * Subclasses may replace the intent, but eId is always added here and the result always
     * returns under REQUEST_CHILD.
     */
    protected void openChildSelector() {
        Intent intent = createChildSelectIntent();
        intent.putExtra("eId", getEId());
        startActivityForResult(intent, REQUEST_CHILD);
    }

    protected Intent createChildSelectIntent() {
        return SelectChildActivity.createSingleSelectIntent(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with the shared UploadHelper for as long as the fragment is attached; onDetach
        // removes the registration so it no longer calls back into this fragment.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    @Override
    public void onProgress(String id, int progress) {
        // Callbacks can come before setupEditor creates the adapter, hence the null check; items
        // are matched by upload id.
        if (mediaAdapter != null)
            mediaAdapter.updateProgress(id, progress);
    }

    @Override
    public void onFailure(String id, Throwable error) {
        if (mediaAdapter != null)
            mediaAdapter.markFailed(id);
    }

    @Override
    public void onSuccess(String id, Object result) {
        // A null result leaves the item as it is instead of marking it complete.
        if (mediaAdapter != null && result != null)
            mediaAdapter.markComplete(id, result);
    }

    public void setCanPublish(boolean canPublish) {
        this.canPublish = canPublish;
    }

    @Override
    public void onPublishResult(boolean success, String message) {
        // Shows the message in both cases. On success the host finishes with RESULT_OK and carries
        // the trends type in extra_trends_type.
        showLongToast(message);
        if (success) {
            Intent intent = new Intent();
            intent.putExtra("extra_trends_type", getTrendsType());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    protected void loadEId() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // A missing key leaves eId null.
        eId = bundle.getString("eId");
    }

    protected String getEId() {
        return eId;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the trends editor are passed to EditTextScrollUtils. Returning false
        // still lets the editor handle the event itself.
        if (v.getId() == R.id.et_trends_content) {
            EditTextScrollUtils.interceptScrollTouch(mTrendsEditor, event);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, quick comment inserts included.
        updateEditorNum();
        updatePublishButton();
    }

    /**
     * Receives the base map with eId, content, attachments and buzzType, and returns the map that
     * is published.
     */
    protected abstract Map<String, Object> buildSubmitParams(Map<String, Object> map);

    /**
     * Its code is sent as buzzType, and the value itself is returned to the caller on success.
     */
    protected abstract TrendsType getTrendsType();
}
