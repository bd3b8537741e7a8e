/*
 * Base fragment for a grid of images that are picked from the camera or gallery, uploaded through
 * the shared UploadHelper and shown with their progress. The final initData runs beforeInit,
 * builds the grid and adapter, then runs afterInit, so the grid exists only after LazyFragment's
 * load step. Tapping the trailing add cell offers a media source, and onActivityResult turns the
 * returned paths into upload models. Each model gets a random task id, is added to the adapter and
 * is enqueued. Upload callbacks reach the adapter by task id while the fragment is registered as a
 * listener, from onAttach to onDetach.
 */
package com.garlanix.tg.ent.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.camera.activity.LocalCaptureActivity;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;

import app.core.mvp.MvpPresenter;
import app.upload.UploadCallback;
import app.upload.UploadHelper;
import app.upload.adapter.ImageUploadAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Description : 基类
 */
public abstract class PhotoGridFragment<T extends MvpPresenter> extends LazyFragment<T> implements UploadCallback {
    /**
     * The default cap on images; subclasses change it by overriding getMaxCount.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    /**
     * Request codes for the two pickers; any other code is passed on to onExtraActivityResult.
     */
    private static final int CAPTURE_REQUEST = 0;
    private static final int SELECT_REQUEST = 1;
    protected ImageUploadAdapter adapter;

    protected RecyclerView recyclerView;

    private void initListeners() {
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // A position equal to the data size is the cell after the last image. With three
            // images at positions 0 to 2, position 3 opens the picker.
            if (position == adapter.getData().size()) {
                // add item
                tryLoadData();
            } else {
                previewImage(position);
            }
        });
        // The lambda parameter named adapter hides the field, so the field is reached through
        // PhotoGridFragment.this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // remove item
                removeImage(position);
            } else if (view.getId() == R.id.tv_upload_status) {
                // retry upload
                retryUpload(PhotoGridFragment.this.adapter.getItem(position));
            }
        });
    }

    private void initRecyclerView() {
        // The layout from getLayoutId must contain a RecyclerView with id photo_list.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.photo_list);
        adapter = createAdapter();
        adapter.setMaxCount(getMaxCount());
        GridLayoutManager layoutManager = new GridLayoutManager(activity, getSpanCount());
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so that the grid scrolls together with an enclosing scroll
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        initListeners();
    }

    protected synchronized void removeImage(int index) {
        // Positions at or past the data size, such as the add cell, are ignored.
        if (index < CollectionUtils.size(adapter.getData())) {
            adapter.remove(index);
        }
    }

    protected void previewImage(int position) {
        if (adapter != null) {
            // Preview is refused while the adapter reports an upload in progress.
            if (adapter.isUploading()) {
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            for (UploadModel model : adapter.getData()) {
                // The local file path is used when present; otherwise the uploaded URL is used.
                if (StringUtils.isEmpty(model.getFilePath())) {
                    list.add(model.getUploadUrl());
                } else {
                    list.add(model.getFilePath());
                }
            }
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            Bundle bundle = new Bundle();
            // The extras carry the full path list and the tapped index as the starting item.
            bundle.putStringArrayList("IMAGE_INFO", list);
            bundle.putInt("CURRENT_ITEM", position);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    protected void showPickDialog(int maxCount) {
        MediaSourcePopup popup = new MediaSourcePopup(getActivity());
        popup.setOnItemSelectedListener(mediaType -> {
            // Type 0 opens the camera and type 1 opens the gallery, and any other value is
            // ignored. Both pass maxCount as the remaining slots, under different extra keys.
            if (0 == mediaType) {
                Intent captureIntent = new Intent(getActivity(), LocalCaptureActivity.class);
                captureIntent.putExtra("max_capture_size", maxCount) ;
                startActivityForResult(captureIntent, CAPTURE_REQUEST);
            } else if (1 == mediaType) {
                Intent imagePickIntent = new Intent(getActivity(), ImageSelectActivity.class);
                imagePickIntent.putExtra("size", maxCount);
                startActivityForResult(imagePickIntent, SELECT_REQUEST);
            }

        });
    }

    @Override
    protected final void initData() {
        beforeInit();
        initRecyclerView();
        afterInit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case CAPTURE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera returns its file paths directly under capture_result.
                    ArrayList<String> list = intent.getStringArrayListExtra("capture_result");
                    addUploads(list);
                }
                break;
            case SELECT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns serialized ImageItem objects, and only their imagePath
                    // values are forwarded to addUploads.
                    List<ImageItem> list = (List<ImageItem>) intent.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (list != null && list.size() > 0) {
                        ArrayList<String> imagePathList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            imagePathList.add(list.get(i).imagePath);
                        }
                        addUploads(imagePathList);
                    }
                }
                break;

            default:
                onExtraActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    protected void onExtraActivityResult(int requestCode, int resultCode, Intent intent) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    protected void tryLoadData() {
        KeyboardUtils.hideKeyboard(activity);
        // Passes the remaining slot count: with a maximum of 9 and an upload count of 4, the
        // picker is asked for 5.
        showPickDialog(adapter.getMaxCount() - adapter.getUploadCount());
    }

    protected int getMaxCount() {
        return MAX_IMAGE_COUNT;
    }

    protected int getSpanCount() {
        return 4;
    }

    protected void beforeInit(){

    }

    protected void afterInit(){

    }

    /**
     * 可重写创建新的Adapter
     */
    protected ImageUploadAdapter createAdapter() {
        return new ImageUploadAdapter(getPlaceholderImage());
    }

    protected int getPlaceholderImage() {
        return R.mipmap.ic_shipinzhaopian;
    }

    protected boolean isItemsEditable() {
        return adapter.verifyAllComplete();
    }

    protected void retryUpload(UploadModel model) {
        // Only failed items are retried. The item is marked as uploading and the grid is refreshed
        // before the task is resubmitted.
        if (model != null && model.getStatus() == UploadStatus.FAIL) {
            model.setStatus(UploadStatus.UPLOAD);
            adapter.notifyDataSetChanged();
            UploadHelper.getInstance().submitTask(model);
        }
    }

    protected void addUploads(ArrayList<String> list) {
        // A null or empty result adds nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<UploadModel> models = new ArrayList<>();
        for (String s : list) {
            // The random UUID is the task id that later upload callbacks use to find this model.
            UploadModel model = new UploadModel(s, UUID.randomUUID().toString());
            model.setCoverImagePath(s);
            model.setStatus(UploadStatus.UPLOAD);
            models.add(model);
        }
        // Models are added to the adapter before they are enqueued, so a callback always finds its
        // item in the list.
        adapter.addData(models);
        for (UploadModel model : models) {
            UploadHelper.getInstance().enqueueUpload(model);
        }
    }

    @Override
    public void onProgress(String taskId, int progress) {
        // The adapter is null until initData has run in lazy mode; callbacks that arrive before
        // then are dropped.
        if (adapter != null) {
            adapter.updateProgress(taskId, progress);
        }
    }

    @Override
    public void onFailure(String taskId, Throwable reason) {
        if (adapter != null) {
            adapter.markFailed(taskId);
        }
    }

    @Override
    public void onSuccess(String taskId, Object data) {
        // A success with null data is ignored and leaves the item in its current state.
        if (adapter != null && data != null) {
            adapter.markComplete(taskId, data);
        }
    }




}
