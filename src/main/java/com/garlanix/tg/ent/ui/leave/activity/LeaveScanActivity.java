/*
 * Screen for checking a student out by QR code. A code string comes either from the camera scanner
 * or from a picture picked in the gallery. It goes to the presenter together with the eId from the
 * launch intent, and the presenter's answer comes back through onQrLeaveResult. Scanning stops
 * once a code is read and restarts after a failed lookup or when the user returns from another
 * screen. The camera starts in onStart and stops in onStop, where the flash state is also reset.
 */
package com.garlanix.tg.ent.ui.leave.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;

import f.f.a.c.k.leave.contract.LeaveQrContract;
import f.f.a.c.k.leave.presenter.LeaveQrPresenter;

import java.util.List;

public class LeaveScanActivity extends MVPActivity<LeaveQrPresenter> implements LeaveQrContract.View, QRCodeView.Delegate {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.tv_out_code)
    TextView tvOutCode;
    @BindView(R.id.switch_flash)
    ImageView switchFlashIv;
    private String eId;
    private boolean flashOn = false;

    /**
     * The eId extra is read back in initViews and sent with every code lookup, so callers must
     * supply it.
     */
    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent();
        intent.setClass(context, LeaveScanActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 结果回调
        mZXingView.stopSpot();
        presenter.fetchQrLeave(result, eId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_scan;
    }

    @Override
    protected void initViews() {
        setupToolbarWithTitleRes(toolbar, R.string.title_student_leave_school);
        eId = getIntent().getStringExtra("eId");
        // Registering this activity as the delegate routes scan results, camera errors and
        // brightness changes to the callbacks below.
        mZXingView.setDelegate(this);
        TextPaint textPaint = tvOutCode.getPaint();
        textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void initToolbar() {
        // Dependency injection happens in this hook; the presenter that onScanQRCodeSuccess calls
        // is only available after it.
        createComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts for any result, including a cancel, because the gallery screen covered
        // the scanner.
        mZXingView.startSpotAndShowRect();
        // 10002 is the request code used when the gallery is opened in onViewClicked. The picker
        // is asked for one image through the "size" extra, so only the first returned item is
        // used.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            final List<ImageItem> imageItems = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
            if (CollectionUtils.size(imageItems) > 0) {
                ImageItem imageItem = imageItems.get(0);
                String imagePath = imageItem.imagePath;
                if (imagePath != null) {
                    // The picked file is decoded by the same scanner view instead of by the
                    // camera.
                    mZXingView.decodeQRCode(imagePath);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopSpotAndHiddenRect();
        mZXingView.stopCamera();
        // Stopping the camera ends the light too, so the flag and icon go back to the "open flash"
        // state to match.
        flashOn = false;
        switchFlashIv.setImageResource(R.mipmap.ic_open_flash);
        super.onStop();
    }

    @OnClick({R.id.tv_out_code, R.id.switch_flash, R.id.choose_qrcde_from_gallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out_code:
                startActivity(PhoneLeaveActivity.newIntent(LeaveScanActivity.this, eId));
                break;
            case R.id.switch_flash:
                // flashOn is tracked here and reset in onStop; the icon shows what the next tap will do.
                if (flashOn) {
                    mZXingView.closeFlashlight(); // 关闭闪光灯
                    switchFlashIv.setImageResource(R.mipmap.ic_open_flash);
                    flashOn = false;
                } else {
                    mZXingView.openFlashlight(); // 打开闪光灯
                    switchFlashIv.setImageResource(R.mipmap.ic_close_flash);
                    flashOn = true;
                }
                break;
            case R.id.choose_qrcde_from_gallery:
                startActivityForResult(ImageSelectActivity.createIntent(this).putExtra("size", 1), 10002);
                break;
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showBottom("打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是演示动态显示或隐藏扫描框中的提示文案
        String normalScanTip = mZXingView.getScanBoxView().getTipText();
        // The contains check keeps the low-light hint from being appended again on repeated dark
        // callbacks: tip "T" becomes "T" plus the hint only once.
        if (isDark && !normalScanTip.contains("\n环境过暗，请打开闪光灯")) {
            String lowLightScanTip = normalScanTip + "\n环境过暗，请打开闪光灯";
            mZXingView.getScanBoxView().setTipText(lowLightScanTip);
        } else if (!isDark && normalScanTip.contains("\n环境过暗，请打开闪光灯")) {
            String str = "\n环境过暗，请打开闪光灯";
            String endText = normalScanTip.substring(0, normalScanTip.indexOf(str));
            mZXingView.getScanBoxView().setTipText(endText);
        }
    }

    @Override
    public void onQrLeaveResult(boolean success, LeaveResultBean bRes, String tip) {
        if (success) {
            // On success the result screen gets the result bean and the same eId. Scanning stays
            // stopped until onStart runs on return.
            startActivity(ScanResultActivity.newIntent(
                    this, bRes, eId));
        } else {
            ToastUtils.showBottom(tip);
            // After a failed lookup the presenter's message is shown and scanning resumes, since
            // it was stopped when the code was read.
            mZXingView.startSpot();
        }
    }
}
