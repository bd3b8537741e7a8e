/*
 * Scans QR codes with a ZXing camera view and returns the decoded text to the caller as an OK
 * result under RESULT_KEY, then finishes. The camera starts in onStart once camera permission is
 * granted; if it is denied, a dialog offers the app settings. onStop stops the camera and resets
 * the flash toggle. A gallery button opens the image picker, and onActivityResult decodes the
 * chosen file, so gallery scans and live scans both end in onScanQRCodeSuccess.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;

import app.permission.PermissionRequester;
import app.permission.PermissionHelper;

import java.util.List;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = ScanActivity.class.getSimpleName();

    /**
     * Key under which returnResult stores the decoded text in the result bundle.
     */
    public static final String RESULT_KEY = "result";
    public static final int REQUEST_SCAN = 10001;

    private ZXingView zxingView;
    private ImageView flashSwitchView;
    private ImageView galleryButton;
    /**
     * Mirrors the flash state for the toggle; onStop sets it back to false together with the icon.
     */
    private boolean flashOn = false;

    private void setupViews() {
        setContentView(R.layout.activity_scan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.title_scan));

        zxingView = (ZXingView) findViewById(R.id.zxingview);
        zxingView.setDelegate(this);

        flashSwitchView = (ImageView) findViewById(R.id.switch_flash);
        galleryButton = (ImageView) findViewById(R.id.choose_qrcde_from_gallery);

        // Each tap flips the state: with the flash off, a tap turns it on and shows the
        // close-flash icon, and the next tap reverses both.
        flashSwitchView.setOnClickListener(view -> {
            if (flashOn) {
                zxingView.closeFlashlight();
                flashSwitchView.setImageResource(R.mipmap.ic_open_flash);
                flashOn = false;
            } else {
                zxingView.openFlashlight();
                flashSwitchView.setImageResource(R.mipmap.ic_close_flash);
                flashOn = true;
            }
        });

        galleryButton.setOnClickListener(view -> {
            Intent intent = ImageSelectActivity.createIntent(this);
            intent.putExtra("size", 1);
            // Request code 10002 is matched again in onActivityResult. The picker gets a "size"
            // extra of 1, and only the first returned image is decoded.
            startActivityForResult(intent, 10002);
        });
    }

    public void startScanning() {
        zxingView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting stops before the result is handled, so no later frame triggers a second
        // callback while the screen finishes.
        zxingView.stopSpot();
        handleScanResult(result);
    }

    public void stopScanning() {
        zxingView.stopSpot();
    }

    protected void showError(String message) {
        showLongToast(message);
    }

    /**
     * Hook between a successful decode and the return; by default it hands the text straight to
     * returnResult.
     */
    protected void handleScanResult(String scanResult) {
        returnResult(scanResult);
    }

    protected void returnResult(String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, result);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts for every result, including a cancelled picker or another request
        // code.
        zxingView.startSpotAndShowRect();

        // Decode a QR code from the image picked in the gallery
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            // Only the first image's path is used, and a null path is skipped without feedback.
            List<ImageItem> resultList = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
            if (CollectionUtils.size(resultList) > 0) {
                String path = resultList.get(0).imagePath;
                if (path != null) {
                    zxingView.decodeQRCode(path);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before the base class's own teardown.
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The request runs on every start, so coming back from the settings screen checks the
        // permission again and starts the camera if it is now granted.
        PermissionHelper.request(this, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                zxingView.startCamera();
                zxingView.startSpotAndShowRect();
            }

            @Override
            public void onDenied() {
                new CommonAlertDialog.Builder(ScanActivity.this)
                        .setTitle("权限申请")
                        .setMessage("摄像头权限尚未开启,无法正常使用")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("去设置", (dialog, which) -> AppUtils.openAppSettings()).create()
                        .show();
            }
        }, PermissionRequester.CAMERA_PERMISSIONS);
    }

    @Override
    protected void onStop() {
        zxingView.stopCamera();
        // The flash state and icon are reset here, so the next start shows the open-flash icon and
        // a tap turns the flash on.
        flashOn = false;
        flashSwitchView.setImageResource(R.mipmap.ic_open_flash);
        super.onStop();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showLongToast("打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // With tip "Align code" and a dark report, the tip becomes "Align code" plus the hint, and
        // further dark reports change nothing because of the contains check. A bright report cuts
        // the text at the hint's index and restores "Align code"; any text after the hint is
        // dropped as well.
        String tipText = zxingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingView.getScanBoxView().setTipText(tipText);
            }
        }
    }
}
