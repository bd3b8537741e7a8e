/*
 * Edits and publishes one notice for an eId, made of a title, a body and at most one image, which
 * must finish uploading before the notice is sent. initData leads to initEditTexts, which sets the
 * length limits and counters, builds the photo grid and then offers to restore a saved draft.
 * Images from the camera or the picker become UploadModel rows, and UploadHelper uploads them
 * while reporting back through onSuccess and onFailure during attachment. submitNotice sends the
 * form only once all uploads are complete, and onPublishResult clears the draft and returns
 * RESULT_OK.
 */
package com.garlanix.tg.ent.ui.notice.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.EditTextScrollUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;

import notice.bean.NoticeSender;
import notice.contract.PublishContract;
import notice.presenter.PublishPresenterImpl;
import app.storage.LocalStorage;
import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.upload.adapter.ImageUploadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PublishNoticeFragment extends LazyFragment<PublishPresenterImpl> implements PublishContract.PublishView, TextWatcher, UploadCallback, View.OnTouchListener {
    private static final int MAX_TITLE_LENGTH = 15;
    private static final int MAX_CONTENT_LENGTH = 300;
    /**
     * This becomes the photo adapter's max count. tryLoadData subtracts the upload count from it
     * to decide how many images the picker may return.
     */
    private static final int MAX_PHOTO_COUNT = 1;
    /**
     * onActivityResult treats a result with this code as a finished camera capture stored at
     * cameraImagePath.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    /**
     * Code for the ImageSelectActivity launch, whose result holds the chosen images in the
     * GET_IMAGE_LIST_FLAG extra.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * LocalStorage key for the single saved draft. Each save overwrites it, and declining the
     * restore prompt or a successful publish removes it.
     */
    private static final String DRAFT_CACHE_KEY = "NOTICE_DRAFT_CACHE";
    @BindView(R.id.et_notice_content)
    EditText mNoticeContent;
    @BindView(R.id.et_notice_title)
    EditText mNoticeTitle;
    @BindView(R.id.tv_title_num)
    TextView mTitleNum;
    @BindView(R.id.tv_editor_num)
    TextView mContentNum;
    @BindView(R.id.rl_notice_photos)
    RecyclerView mNoticePhotoList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    private ImageUploadAdapter photoAdapter;
    /**
     * Set when the camera is chosen and read back when the REQUEST_TAKE_PHOTO result arrives.
     */
    private String cameraImagePath;
    private String eId;

    public static PublishNoticeFragment newInstance(Bundle args) {
        PublishNoticeFragment fragment = new PublishNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showDraftRestoreDialog(NoticeSender cache) {
        DialogFactory.createBuilder(getContext())
                .setMessage("是否继续编辑上次未上传的内容")
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    // Declining the prompt discards the draft, so it is not offered again.
                    LocalStorage.getInstance().remove(DRAFT_CACHE_KEY);
                }).setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
            fillDraft(cache);
        }).create().show();
    }

    private void showImagePicker(int count) {
        MediaSourcePopup popup = new MediaSourcePopup(getActivity());
        popup.setOnItemSelectedListener(type -> {
            // A type of 0 means the camera. Any other value opens the gallery picker, limited to
            // count images.
            if (type == 0) {
                //拍照
                cameraImagePath = CameraUtils.captureImage(this);
            } else {
                //从相册选择
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                // count is the number of free slots. For example, a max of 1 minus 0 uploads gives
                // 1.
                intent.putExtra("size", count);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
    }

    private void restoreDraft() {
        NoticeSender cache = LocalStorage.getInstance().getObject(DRAFT_CACHE_KEY, NoticeSender.class);
        // When nothing was saved, no dialog is shown.
        if (cache != null) {
            showDraftRestoreDialog(cache);
        }
    }

    private void onNavigateBack() {
        String title = mNoticeTitle.getText().toString();
        String content = mNoticeContent.getText().toString();
        // The text is checked untrimmed here, so whitespace-only input still counts as content and
        // brings up the save prompt.
        if (photoAdapter.isEmpty() && TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            getActivity().finish();
        } else {
            showSaveDraftDialog(title, content);
        }
    }

    private void submitNotice() {
        // The title and body are trimmed before they are checked and sent, so whitespace-only
        // fields are rejected with a toast.
        String title = mNoticeTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("通知标题不能为空");
            return;
        }

        String content = mNoticeContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("通知内容不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("title", title);

        params.put("message", content);

        // If eId is null, String.valueOf sends the text "null" instead of failing.
        params.put("eId", String.valueOf(eId));

        // With no photo the notice is sent as text only. With a photo, it is sent only when
        // checkUploadsFinished passes, and otherwise that method shows a toast and nothing is
        // sent.
        if (photoAdapter.isEmpty()) {
            presenter.publishNotice(params);
        } else if (checkUploadsFinished()) {
            // Only the first item is sent, which fits the limit of one photo. Its upload URL goes
            // out as imgUrl.
            params.put("imgUrl", photoAdapter.getItem(0).getUploadUrl());
            presenter.publishNotice(params);
        }
    }

    @Override
    public void onPublishResult(boolean success, String message) {
        showToast(message);

        // On success the draft is dropped, and RESULT_OK lets NoticeListFragment refresh. On
        // failure the editor stays open with the toast.
        if (success) {
            LocalStorage.getInstance().remove(DRAFT_CACHE_KEY);

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_publish;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both counters are refreshed because this one watcher serves both fields and the Editable
        // does not say which field changed.
        updateCounter(mNoticeTitle, mTitleNum, MAX_TITLE_LENGTH);
        updateCounter(mNoticeContent, mContentNum, MAX_CONTENT_LENGTH);
    }

    @Override
    protected final void initData() {
        // eId must be read here, before submitNotice can use it.
        readArguments();

        setupToolbarWithResId(mToolbar, R.string.title_publish_notice);
        // Toolbar back goes through onNavigateBack, so unsaved input brings up the save-draft
        // prompt instead of closing the screen at once.
        mToolbar.setNavigationOnClickListener((v) -> onNavigateBack());
        initEditTexts();
    }

    @Override
    protected void initViews() {
        // The presenter is injected here, and submitNotice depends on it.
        createComponent().inject(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // A cancelled capture adds nothing. A successful one uploads the file at
                // cameraImagePath as a one-item list.
                if (resultCode == Activity.RESULT_OK) {
                    List<String> list = new ArrayList<>();
                    list.add(cameraImagePath);
                    uploadImages(list);
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Each returned ImageItem's imagePath becomes one upload. A null or empty
                // selection is ignored.
                List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                if (images != null && images.size() > 0) {
                    List<String> newData = new ArrayList<>();
                    for (ImageItem image : images) {
                        newData.add(image.imagePath);
                    }
                    uploadImages(newData);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering on attach and removing on detach limits the upload callbacks to the period
        // the fragment is attached.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_publish, menu);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_publish) {
            //发布通知
            submitNotice();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();
        // Only the body field gets scroll interception. Returning false still lets the EditText
        // handle the touch itself.
        if (id == R.id.et_notice_content) {
            EditTextScrollUtils.interceptScrollTouch(mNoticeContent, motionEvent);
        }
        return false;
    }

    protected void tryLoadData() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Free slots are the max minus the upload count. For example, 1 - 0 gives a picker limit
        // of 1.
        int count = photoAdapter.getMaxCount() - photoAdapter.getUploadCount();
        showImagePicker(count);
    }

    protected void readArguments() {
        eId = BundleUtils.getFragmentArguments(this).getString("eId");
    }

    protected final void initEditTexts() {
        //标题
        mNoticeTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TITLE_LENGTH)});
        mNoticeTitle.addTextChangedListener(this);
        updateCounter(mNoticeTitle, mTitleNum, MAX_TITLE_LENGTH);

        //正文内容
        mNoticeContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
        mNoticeContent.addTextChangedListener(this);
        updateCounter(mNoticeContent, mContentNum, MAX_CONTENT_LENGTH);
        mNoticeContent.setOnTouchListener(this);

        initPhotoList();

        // This must run last because a restored draft image is added to photoAdapter, which
        // initPhotoList has just created.
        restoreDraft();
    }

    protected final void initPhotoList() {
        photoAdapter = new ImageUploadAdapter(activity);
        photoAdapter.setMaxCount(MAX_PHOTO_COUNT);
        // The grid has four columns. A click at the position just past the data list is treated as
        // the add cell and opens the picker.
        mNoticePhotoList.setLayoutManager(new GridLayoutManager(activity, 4));
        mNoticePhotoList.setAdapter(photoAdapter);
        mNoticePhotoList.setNestedScrollingEnabled(true);

        photoAdapter.setOnItemClickListener((view, position) -> {
            if (position == photoAdapter.getData().size())
                tryLoadData();
        });

        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                removePhoto(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                // Tapping a row's status label retries it, but retryUpload acts only on failed
                // rows.
                retryUpload(photoAdapter.getItem(position));
            }
        });
    }

    protected boolean checkUploadsFinished() {
        // Pending or failed uploads both block submission.
        if (!photoAdapter.isAllComplete()) {
            showToast("图片还没上传完哦");
            return false;
        }
        return true;
    }

    private void showSaveDraftDialog(String title, String content) {
        DialogFactory.createBuilder(getContext())
                .setMessage("是否保存本次编辑内容")
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                    getActivity().finish();
                }).setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
            NoticeSender cache = new NoticeSender();
            // The draft is stored in NoticeSender slots: the title in id, the body in userName,
            // the upload URL in avatarUrl and the local file path in name. fillDraft reads the
            // same slots back.
            cache.setId(title);
            cache.setUserName(content);
            if (!photoAdapter.isEmpty()) {
                cache.setAvatarUrl(photoAdapter.getItem(0).getUploadUrl());
                cache.setName(photoAdapter.getItem(0).getFilePath());
            }
            LocalStorage.getInstance().putObject(DRAFT_CACHE_KEY, cache);
            getActivity().finish();
        }).create().show();
    }

    protected void removePhoto(int position) {
        photoAdapter.remove(position);
    }

    private void fillDraft(NoticeSender cache) {
        mNoticeTitle.setText(cache.getId());
        mNoticeContent.setText(cache.getUserName());

        // A saved upload URL takes priority, and the image comes back as already complete. Without
        // one, a saved local path is added again and uploaded anew.
        if (!TextUtils.isEmpty(cache.getAvatarUrl())) {
            //已上传
            UploadModel model = new UploadModel(cache.getAvatarUrl(), UploadStatus.COMPLETE, cache.getAvatarUrl());
            model.setCoverImagePath(cache.getAvatarUrl());
            photoAdapter.addData(model);
        } else if (!TextUtils.isEmpty(cache.getName())) {
            //未上传
            UploadModel model = new UploadModel(cache.getName(), cache.getName());
            model.setCoverImagePath(cache.getName());
            photoAdapter.addData(model);
            UploadHelper.getInstance().enqueueUpload(model);
        }
    }

    protected void retryUpload(UploadModel item) {
        // Only FAIL rows are retried. The status changes to UPLOAD and the grid redraws before the
        // upload is enqueued.
        if (item != null && item.getStatus() == UploadStatus.FAIL) {
            item.setStatus(UploadStatus.UPLOAD);
            photoAdapter.notifyDataSetChanged();
            UploadHelper.getInstance().enqueueUpload(item);
        }
    }

    protected void uploadImages(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        List<UploadModel> models = new ArrayList<>();
        for (String filePath : list) {
            // Each image gets a new random UUID, so picking the same file twice still creates two
            // separate rows.
            UploadModel model = new UploadModel(filePath, UUID.randomUUID().toString());
            model.setStatus(UploadStatus.UPLOAD);
            models.add(model);
        }

        // All rows are added to the adapter before any upload is enqueued.
        photoAdapter.addData(models);

        for (UploadModel model : models) {
            UploadHelper.getInstance().enqueueUpload(model);
        }
    }

    protected final void updateCounter(EditText editText, TextView counterView, int maxLength) {
        // This counts UTF-16 chars, the same unit that LengthFilter limits. For example, "abc"
        // shows 3/15.
        int current = editText.getText().toString().length();
        String format = current + "/" + maxLength;
        counterView.setText(format);
    }

    @Override
    public void onFailure(String tag, Throwable cause) {
        // photoAdapter is null until initPhotoList runs, while callbacks can arrive from attach
        // onward, so any callback that comes earlier is ignored.
        if (this.photoAdapter != null) {
            this.photoAdapter.markFailed(tag);
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        if (this.photoAdapter != null) {
            this.photoAdapter.markComplete(tag, data);
        }
    }

    /**
     * Upload progress is not shown.
     */
    @Override
    public void onProgress(String tag, int progress) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
