/*
 * Crops one image inside a 16:9 rectangle. onCreate reads the source and destination Uris from the
 * nested "bundle" extra, and setupCropView configures the view and starts loading the source. The
 * crop button saves the cropped region to the destination Uri in the background.
 * onCropImageComplete then finishes with RESULT_OK or RESULT_CANCELED. The caller already holds
 * the destination path, so the success Intent carries no data.
 */
package com.garlanix.tg.ent.common.camera.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.camera.CaptureExtras;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CaptureCropActivity extends BaseActivity implements CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {
    @BindView(R.id.iv_crop)
    CropImageView mCropImageView;

    /**
     * 待裁剪图片的Uri与裁剪结果保存的Uri
     */
    private Uri sourceUri;
    /**
     * Both Uris stay null when the launching intent has no "bundle" extra.
     */
    private Uri resultUri;


    private void cancel() {
        finish();
    }

    private void cropImage() {
        // Saving runs asynchronously; the outcome arrives later in onCropImageComplete rather than
        // here.
        mCropImageView.saveCroppedImageAsync(resultUri);
    }

    private void setupCropView() {
        mCropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        mCropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        mCropImageView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        // Locks the crop frame to a width-to-height ratio of 16:9, e.g. 1600 by 900.
        mCropImageView.setAspectRatio(16, 9);
        mCropImageView.setMultiTouchEnabled(false);
        mCropImageView.setAutoZoomEnabled(false);
        mCropImageView.setMaxZoom(4);
        mCropImageView.setShowCropOverlay(true);
        // The image loads asynchronously, so the listeners set just below still receive its
        // completion.
        mCropImageView.setImageUriAsync(sourceUri);

        mCropImageView.setOnCropImageCompleteListener(this);
        mCropImageView.setOnSetImageUriCompleteListener(this);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri,
                  Exception error) {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // On an error the caller receives RESULT_CANCELED, so its CapturePreviewActivity keeps the
        // uncropped image at that slot.
        if (result != null && result.getError() != null) {
            result.getError().printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Success is signalled only by RESULT_OK; the caller reads the output from the path it
        // chose before launching this screen.
        if (result.getUri() != null) {
            setResult(RESULT_OK, new Intent());
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_crop);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            this.sourceUri = bundle.getParcelable(CaptureExtras.CROP_IMAGE_URI_EXTRA);
            this.resultUri = bundle.getParcelable(CaptureExtras.CROP_IMAGE_RESULT_EXTRA);
        }

        setupCropView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listeners stops a load or crop that finishes after destruction from
        // calling back into this finished activity.
        if (mCropImageView != null) {
            mCropImageView.setOnSetImageUriCompleteListener(null);
            mCropImageView.setOnCropImageCompleteListener(null);
        }

    }


    @OnClick({R.id.tv_cancel, R.id.tv_crop})
    public void onViewClicked(View view) {
        // Cancel closes without setting a result; crop starts the background save.
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_crop:
                cropImage();
                break;
        }
    }

}
