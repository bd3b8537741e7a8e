/*
 * Base screen for full-screen face capture. onCreate sets the layout and wires a FaceCamera, a
 * CameraPreview and a face frame overlay, and subclasses choose the layout, recognition mode and
 * permission hint. Each onResume requests camera and storage permissions; once they are granted,
 * the camera opens and a full preview starts. Each onPause stops the preview and releases the
 * camera. Camera results reach onResult and are routed by type to hooks that subclasses override.
 * While a dialog that has this class as its show and dismiss listener is visible, recognition is
 * off.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.camera.CameraPreview;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.face.widget.FaceFrameView;

import app.face.image.DebugLog;
import app.face.recognition.FaceCamera;
import app.face.recognition.ResultListener;
import app.face.recognition.result.BaseResult;
import app.face.recognition.result.FaceRegisterResult;
import app.face.recognition.result.FaceSearchResult;
import app.face.recognition.result.TimedResult;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

public abstract class CaptureActivity extends BaseActivity implements FaceFrameView.OnFaceRectChangeListener,
        View.OnClickListener, ResultListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    private CameraPreview cameraPreview;
    private FaceFrameView faceFrameView;
    private FrameLayout previewContainer;
    protected FaceCamera cameraPresenter;
    private TextView debugInfoView;
    /**
     * Set by onShow and cleared by onDismiss; subclasses read it through isDialogShowing to ignore
     * results while a dialog is up.
     */
    private boolean dialogShowing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setFullScreen(this);
        setContentView(getLayoutId());
        initViews();
    }

    public void startPreview(CameraPreview.PreviewStartType startType) {
        if (cameraPreview != null) {
            cameraPreview.startPreview(startType);
        }
    }

    /**
     * Maps the code to a hint and writes it with the progress into the debug view, which initViews
     * hides. For example, code -404 with progress 40 gives the no-face hint followed by
     * ",当前进度:40". Any unlisted code is shown with its number.
     */
    protected void showDetectProgress(int detectCode, int progress) {
        String hint = null;
        switch (detectCode) {
            case -200:
                hint = "人脸在区域范围内";
                break;
            case -405:
                hint = "人脸不在区域范围内";
                break;
            case -404:
                hint = "检测不到人脸";
                break;
            default:
                hint = "其他情况,detectCode:" + detectCode;
        }
        debugInfoView.setText(hint + ",当前进度:" + progress);
    }

    /**
     * On grant, the onPermissionGranted hook runs. On denial, a settings dialog opens with
     * getPermissionHint, a format string that holds one %s placeholder.
     */
    protected void checkPermissions() {
        PermissionHelper.request(this, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                onPermissionGranted();
            }

            @Override
            public void onDenied() {
                PermissionHelper.showSettingsDialog(CaptureActivity.this, getPermissionHint(), getPermissions());
            }
        }, getPermissions());
    }

    protected void closeSelf() {
        finish();
    }

    /**
     * Detaches this activity as result listener, so results stop arriving after release, and
     * releases the camera only if it is open. openCamera reattaches the listener.
     */
    public void releaseCamera() {
        stopPreview();
        cameraPresenter.setResultListener(null);
        if (cameraPresenter.isCameraOpen()) {
            cameraPresenter.releaseCamera();
        }
    }

    protected int getLayoutId() {
        return R.layout.face_activity_capture;
    }

    protected abstract int getAttendanceMethod();

    protected abstract String getPermissionHint();

    protected FaceCamera createPresenter() {
        return new FaceCamera(this);
    }

    /**
     * Runs inside onCreate after setContentView, so the views exist. The presenter gets its mode
     * and listener before the CameraPreview is built around it. Overrides call super first and may
     * then use cameraPresenter.
     */
    protected void initViews() {
        previewContainer = (FrameLayout) findViewById(R.id.preview_container);
        debugInfoView = (TextView) findViewById(R.id.tv_debug_info);
        debugInfoView.setVisibility(View.GONE);
        faceFrameView = (FaceFrameView) findViewById(R.id.face_rect);
        cameraPresenter = createPresenter();
        cameraPresenter.setRecognizeMode(getAttendanceMethod());
        cameraPresenter.setResultListener(this);
        cameraPreview = new CameraPreview(this, cameraPresenter);
        previewContainer.addView(cameraPreview);
        faceFrameView.setOnFaceRectChangeListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_camera).setOnClickListener(this);
    }

    protected String[] getPermissions() {
        return PermissionHelper.mergePermissions(PermissionRequester.CAMERA_PERMISSIONS, PermissionRequester.STORAGE_PERMISSIONS);
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    protected void pauseCamera() {
        releaseCamera();
    }

    protected void onPermissionGranted() {
        openCamera();
    }

    /**
     * Reattaches the listener that releaseCamera cleared. It reopens the camera when it is closed
     * and can be reopened, and every branch ends by starting a full-screen preview.
     */
    public void openCamera() {
        cameraPresenter.setResultListener(this);
        if (cameraPresenter.isCameraOpen()) {
            DebugLog.warn("The camera is already open!");
            // 相机已打开,直接开始预览即可
        } else {
            if (cameraPresenter.canReopenCamera()) {
                // 相机可重新打开
                cameraPresenter.reopenCamera();
            } else {
                startDetection();
            }
        }
        // 全屏预览
        startPreview(CameraPreview.PreviewStartType.FULL);
    }

    private void startDetection() {

    }

    public void stopPreview() {
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
        }
    }

    protected void switchCamera() {
        if (cameraPreview != null) {
            cameraPreview.switchCamera();
        }
    }

    /**
     * Pushes the overlay's current rectangle to the camera as its crop region whenever the overlay
     * reports a change.
     */
    @Override
    public void onFaceRectChanged() {
        if (cameraPresenter != null) {
            cameraPresenter.setCropRect(faceFrameView.getFaceRect());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                closeSelf();
                break;
            case R.id.iv_camera:
                switchCamera();
                break;
        }
    }

    /**
     * Recognition stays off while the dialog is visible. onDismiss turns it back on through
     * enableRecognizeDelayed rather than at once.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        dialogShowing = true;
        if (cameraPresenter != null) {
            cameraPresenter.disableRecognize();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogShowing = false;
        if (cameraPresenter != null) {
            cameraPresenter.enableRecognizeDelayed();
        }
    }

    @Override
    public void onError(int code) {
    }

    /**
     * Types are checked in this order and the first match wins: registration results go to
     * onFaceRegister, and timed results show progress with their status as the value. Search
     * results go to onFaceDetected, and any other result is ignored.
     */
    @Override
    public void onResult(BaseResult result) {
        if (result instanceof FaceRegisterResult) {
            FaceRegisterResult registerResult = (FaceRegisterResult) result;
            onFaceRegister(registerResult);
        } else if (result instanceof TimedResult) {
            showDetectProgress(result.getCode(), ((TimedResult) result).getStatus());
        } else if (result instanceof FaceSearchResult) {
            onFaceDetected((FaceSearchResult) result);
        }
    }

    protected void onFaceDetected(FaceSearchResult result) {

    }

    public void onFaceRegister(FaceRegisterResult result) {

    }

    /**
     * Permissions are rechecked on every resume, so the camera that onPause released opens again
     * each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseCamera();
    }
}
