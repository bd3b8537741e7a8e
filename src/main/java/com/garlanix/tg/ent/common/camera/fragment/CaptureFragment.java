/*
 * A capture screen that subclasses fill in. initData finds the views, builds the thumbnail
 * adapter, creates a CameraService and a CameraPreview, and puts the preview into the subclass's
 * container. onResume opens the back camera and starts the full preview; onPause stops the preview
 * and releases the camera. The shutter calls cameraService.takePicture. onPictureSaved turns the
 * saved path into a model, submits it, and puts it first in the thumbnail list, and the upload
 * callbacks then mark it complete or failed. Tapping a thumbnail enters select mode, which shows
 * that still image in place of the live preview; showFullPreview returns to live capture.
 */
package com.garlanix.tg.ent.common.camera.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.camera.CameraPreview;
import com.garlanix.tg.ent.common.camera.CameraService;
import com.garlanix.tg.ent.common.camera.adapter.CaptureAdapter;
import com.garlanix.tg.ent.common.camera.model.CaptureUploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.common.utils.ScreenUtils;

import app.core.mvp.MvpPresenter;
import app.upload.UploadCallback;
import app.upload.UploadHelper;

/**
 * 抽象拍摄页面
 */

public abstract class CaptureFragment<T extends MvpPresenter> extends LazyFragment<T>
        implements View.OnClickListener, CameraService.OnPictureSavedListener, UploadCallback {
    /**
     * The same log tag the autofocus classes use.
     */
    private static final String TAG = "CameraService";
    /**
     * The service which can be use to interact with the camera.
     */
    private CameraService cameraService;

    /**
     * The view which shows the camera preview to the user.
     */
    private CameraPreview cameraPreview;

    /**
     * Shows the selected image to the user as a preview.
     */
    private ImageView previewImage;

    /**
     * Horizontal list of captured items. addModel inserts at position 0, so the newest item comes
     * first.
     */
    private RecyclerView thumbList;


    /**
     * Visible only while the adapter is empty, and then it shows getTitle().
     */
    private TextView hintView;
    private FrameLayout thumbContainer;
    /**
     * Its visibility and icon are set only through updateFlashButton.
     */
    private ImageButton flashButton;
    /**
     * Built by createAdapter in initData, so a subclass can configure it.
     */
    protected CaptureAdapter adapter;
    /**
     * Hidden while an item is selected; a click switches the camera via restartPreview.
     */
    private ImageButton cameraButton;
    /**
     * Visible only when shouldShowFace returns true at initData.
     */
    private ImageView faceView;

    private void finishActivity() {
        getActivity().finish();
    }

    /**
     * Routes item child clicks by view id: delete the item, retry a failed upload, or show the
     * item as a still preview.
     */
    private void setupAdapterListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    deleteItem(position);
                    break;
                case R.id.tv_upload_status:
                    // The lambda's adapter parameter shadows the field, so the field is reached
                    // through CaptureFragment.this.
                    retryUpload((UploadModel) CaptureFragment.this.adapter.getItem(position));
                    break;
                case R.id.fl_capture_thumb:
                    //文件预览
                    selectItem(position);
                    break;
            }
        });
    }

    private void restartPreview() {
        if (cameraPreview != null) {
            // After the switch, updateFlashButton re-reads flash support and torch state for the
            // camera now in use.
            cameraPreview.switchCamera();
            updateFlashButton();
        }
    }

    /**
     * openCamera calls this when hasAnyCamera is false; here it does nothing.
     */
    private void setupCamera() {
    }


    /**
     * Takes a picture with the camera, unless an item is selected
     * (then the full preview is shown again) or the list is full.
     */
    private void takePicture() {
        // In select mode the shutter leaves the still image and returns to live capture instead of
        // taking a picture.
        if (adapter.isSelectMode()) {
            showFullPreview();
            return;
        }

        if (isFull()) {
            return;
        }
        if (cameraService != null) {
            cameraService.takePicture(getPreviewHeight());
            // The dialog is dismissed in onPictureSaved.
            showProgressDialog("正在拍摄");
        }
    }

    private void toggleFlash() {
        // The torch is flipped only where flash is supported, but the button is refreshed either
        // way.
        if (cameraService.isFlashLightSupported()) {
            if (cameraService.isTorchOn()) {
                cameraService.turnFlashOff();
            } else {
                cameraService.turnFlashOn();
            }
        }
        updateFlashButton();
    }

    /**
     * The button is hidden when there is no flash or an item is selected; otherwise its icon shows
     * whether the torch is on.
     */
    private void updateFlashButton() {
        if (cameraService.isFlashLightSupported()) {
            if (adapter.isSelectMode()) {
                hideView(flashButton);
            } else {
                showView(flashButton);
                if (cameraService.isTorchOn()) {
                    flashButton.setImageResource(R.mipmap.ic_shanguangdeng);
                } else {
                    flashButton.setImageResource(R.mipmap.ic_guanbishanguangdeng);
                }
            }
        } else {
            hideView(flashButton);
        }
    }

    /**
     * Switches the UI to still-image mode by hiding the camera button and showing previewImage;
     * selectItem calls it.
     */
    protected void onCaptureDone() {
        hideView(cameraButton);
        updateFlashButton();
        showView(previewImage);
    }

    public void stopPreview() {
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
        }
    }

    protected void refreshState() {
        if (adapter.isEmpty()) {
            hideView(thumbContainer);
            showView(hintView);
            hintView.setText(getTitle());
        } else {
            hideView(hintView);
            showView(thumbContainer);
        }
    }

    protected void deleteItem(int position) {
        removeModel(adapter.getItem(position));
    }

    /**
     * In select mode a selection is kept after removal. If the list is empty, live preview
     * returns; otherwise the same index, clamped to the last item, is selected. Example: with 3
     * items, deleting index 2 leaves 2 items, index drops to 1, and item 1 is selected. If the
     * model is not in the list, index stays -1 and the selection does not change.
     */
    protected void removeModel(CaptureUploadModel model) {
        int index = adapter.indexOfModel(model);
        if (index != -1) {
            adapter.remove(index);
        }
        if (adapter.isSelectMode()) {
            if (adapter.isEmpty()) {
                showFullPreview();
            } else {
                while (index > adapter.getItemCount() - 1) {
                    index--;
                }
                if (index >= 0) {
                    selectItem(index);
                }
            }
        }
    }

    /**
     * Stops the live preview, marks only the item at position as selected, and loads its cover
     * image into previewImage. The image is sized getThumbSize() by getPreviewHeight() and
     * center-cropped, and the placeholder shape is shown while loading or on error.
     */
    protected void selectItem(int position) {
        stopPreview();
        adapter.setSelectMode(true);
        onCaptureDone();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == position) {
                adapter.getItem(i).setSelected(true);
            } else {
                adapter.getItem(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        UploadModel uploadModel = adapter.getItem(position);

        Glide
                .with(this)
                .load(uploadModel.getCoverImagePath())
                .override(getThumbSize(), getPreviewHeight())
                .centerCrop()
                .placeholder(R.drawable.shape_image_preview)
                .error(R.drawable.shape_image_preview)
                .dontAnimate()
                .into(previewImage);
    }

    /**
     * Marks the item for path as failed in the adapter; onFailure routes here.
     */
    protected void showMessage(String path) {
        if(adapter!=null) {
            adapter.markUploadFailed(path);
        }
    }

    protected abstract String getTitle();

    /**
     * Used as the height passed to takePicture and as the height of the still image.
     */
    protected abstract int getPreviewHeight();

    /**
     * 预览区域
     */
    protected abstract ViewGroup getPreviewContainer();

    /**
     * The first step of initData, so values read here are set before createAdapter and
     * initListeners run.
     */
    protected void readArguments() {
    }

    protected abstract void initListeners();

    /**
     * While this returns true, takePicture returns without capturing; the base class is never
     * full.
     */
    protected boolean isFull() {
        return false;
    }

    /**
     * Order matters. readArguments runs before createAdapter, setupAdapterListener needs the
     * adapter, and refreshState runs last because it uses the views and the adapter.
     */
    @Override
    protected final void initData() {
        readArguments();
        thumbContainer = rootView.findViewById(R.id.fl_capture_thumb);
        faceView = rootView.findViewById(R.id.iv_capture_face);
        faceView.setVisibility(shouldShowFace() ? View.VISIBLE : View.GONE);
        hintView = rootView.findViewById(R.id.tv_capture_hint);
        previewImage = rootView.findViewById(R.id.iv_capture_preview);
        thumbList = rootView.findViewById(R.id.thumb_list);
        thumbList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = createAdapter();
        thumbList.setAdapter(adapter);
        setupAdapterListener();
        // The camera is only created here; onResume opens it.
        cameraService = new CameraService(activity);
        cameraPreview = new CameraPreview(activity, cameraService);

        getPreviewContainer().addView(cameraPreview);
        flashButton = rootView.findViewById(R.id.iv_flash_light);
        cameraButton = rootView.findViewById(R.id.iv_camera);
        cameraButton.setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        flashButton.setOnClickListener(this);
        rootView.findViewById(R.id.fl_take).setOnClickListener(this);
        initListeners();
        refreshState();
    }

    protected boolean shouldShowFace() {
        return true;
    }

    /**
     * Leaves select mode, restores the camera button and the flash button, and restarts the full
     * live preview.
     */
    protected void showFullPreview() {
        adapter.setSelectMode(false);
        hideView(previewImage);
        showView(cameraButton);
        updateFlashButton();
        adapter.notifyDataSetChanged();
        refreshState();
        startPreview(CameraPreview.PreviewStartType.FULL);
    }

    protected CaptureAdapter createAdapter() {
        return new CaptureAdapter();
    }


    /**
     * The screen width, used as the width of the still image.
     */
    protected int getThumbSize() {
        return ScreenUtils.getScreenWidth((Context) activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with removeListener in onDetach, so upload callbacks arrive only while the
        // fragment is attached.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.iv_camera:
                restartPreview();
                break;
            case R.id.iv_flash_light:
                toggleFlash();
                break;
            case R.id.fl_take:
                takePicture();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview and releases the camera, so it can reopen it in onResume.
        tryLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Even if the camera is already open, the preview is started and the picture listener is
        // set again below.
        if (cameraService.isCameraOpen()) {
            Log.w(TAG, "The camera is already open!");
        } else {
            if (cameraService.hasAnyCamera()) {
                cameraService.openCamera(CameraService.CameraLocation.BACK);
            } else {
                setupCamera();
            }
        }
        this.startPreview(CameraPreview.PreviewStartType.FULL);
        cameraService.setOnPictureSavedListener(this);
        updateFlashButton();
    }

    /**
     * The preview is stopped before the camera is released. The picture listener is cleared so no
     * save callback arrives after a pause.
     */
    public void tryLoadData() {
        this.stopPreview();
        cameraService.setOnPictureSavedListener(null);
        if (cameraService.isCameraOpen()) {
            cameraService.releaseCamera();
            updateFlashButton();
        }
    }

    protected void addModel(CaptureUploadModel model) {
        adapter.addData(0, model);
        thumbList.scrollToPosition(0);
    }

    /**
     * Only GONE becomes VISIBLE; an INVISIBLE view is left as it is. hideView likewise changes
     * only VISIBLE to GONE.
     */
    protected void showView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void startPreview(CameraPreview.PreviewStartType type) {
        if (cameraPreview != null) {
            cameraPreview.startPreview(type);
        }
    }

    /**
     * The saved file is also the cover image, and the item starts in UPLOAD status.
     */
    @Override
    public void onPictureSaved(String path) {
        dismissProgressDialog();
        CaptureUploadModel model = createModel(path);
        model.setStatus(UploadStatus.UPLOAD);
        model.setCoverImagePath(path);
        submitModel(model);
    }

    /**
     * Sends the model to UploadHelper and then adds it to the list; a subclass may override this
     * to skip the upload.
     */
    protected void submitModel(CaptureUploadModel model) {
        UploadHelper.getInstance().submitTask(model);
        addModelToList(model);
    }

    protected void addModelToList(CaptureUploadModel model) {
        addModel(model);
    }

    /**
     * Only items in FAIL status are requeued; they go back to UPLOAD and the list is redrawn.
     */
    protected void retryUpload(UploadModel model) {
        if (model != null && model.getStatus() == UploadStatus.FAIL) {
            model.setStatus(UploadStatus.UPLOAD);
            adapter.notifyDataSetChanged();
            UploadHelper.getInstance().enqueueUpload(model);
        }
    }

    protected CaptureUploadModel createModel(String path) {
        // The same path is passed as both constructor arguments.
        CaptureUploadModel model = new CaptureUploadModel(path, path);
        return model;
    }

    @Override
    public void onProgress(String filePath, int percent) {
        //NoOp
    }

    @Override
    public void onSuccess(String filePath, Object obj) {
        // Only a String result is taken as the uploaded URL; any other result is ignored.
        if (obj instanceof String) {
            updateCaptureData(filePath, (String) obj);
        }
    }

    protected void updateCaptureData(String filePath, String url) {
        if (adapter != null) {
            adapter.markUploadComplete(filePath, url);
        }
    }

    @Override
    public void onFailure(String filePath, Throwable error) {
        showMessage(filePath);
    }

    protected void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }
}
