/*
 * Previews the local image named by the "imagePath" extra and, unless "isPreview" is true, lets
 * the user send it back to the caller. initData re-encodes the image into a temporary file, which
 * is both displayed and returned. A delayed task labels the checkbox with the size of the
 * untouched source file. Send returns the temp file path as "path" and the checkbox state as
 * "isOri" in an OK result; back just finishes.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;

import app.ui.gallery.refresh.ImageEncoder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;

public class ImageViewActivity extends BaseActivity {
    public static final String TAG = ImageViewActivity.class.getSimpleName();

    @BindView(R.id.title_bar_common_right_text)
    TextView mSend;

    @BindView(R.id.title_bar_common_title)
    TextView mTitle;

    @BindView(R.id.priview_select_layout)
    LinearLayout priviewSelectLayout;

    @BindView(R.id.check_send_org_image)
    CheckBox mCheckBox;

    @BindView(R.id.pv)
    PhotoView photoView;

    /**
     * Re-encoded temporary copy of the image; its path, not imagePath, is what gets returned.
     */
    File imageFile;

    String imagePath;

    private boolean isPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_image);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("imagePath");
        isPreview = intent.getBooleanExtra("isPreview", false);
        mTitle.setText("图片预览");

        // Preview mode hides the send button and the original-image option, leaving only viewing
        // and back.
        if (isPreview) {
            mSend.setVisibility(View.GONE);
            priviewSelectLayout.setVisibility(View.GONE);
        } else {
            mSend.setVisibility(View.VISIBLE);
            mSend.setText("发送");
        }
        // Show the original image size after a short delay
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> showFileSize());

        // The image is encoded with ImageEncoder.size as both dimension arguments before saving.
        // The returned file can therefore differ from the source whose size the checkbox shows.
        imageFile = CameraUtils.saveBitmapToTempFile(ImageEncoder.encodeBitmap(imagePath,
                ImageEncoder.size,
                ImageEncoder.size));

        ImageLoader.loadImage(this,
                imageFile.getAbsolutePath(),
                photoView);
    }

    private void showFileSize() {
        try {
            // Measures the source file, not the re-encoded copy. Any exception is only logged and
            // leaves the checkbox text unchanged.
            Long s = new File(imagePath).length();
            String fileSize = FileUtils.formatFileSize(s);
            LogUtils.debug(TAG,
                    "s:" + s + "fileSize:" + fileSize);
            fileSize = " 原图发送(" + fileSize + ")";
            mCheckBox.setText(fileSize);
        } catch (Exception e) {
            LogUtils.error(TAG,
                    "获取图片大小失败",
                    e);
        }

    }

    @OnClick({R.id.title_bar_common_back, R.id.title_bar_common_right_text})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_bar_common_back:
                finish();
                // Called after finish so that the closing screen uses these slide animations
                // instead of the default ones.
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            case R.id.title_bar_common_right_text:
                intent.putExtra("path", imageFile.getAbsolutePath());
                // Reads the checkbox at tap time to tell the caller whether the original image was
                // requested.
                intent.putExtra("isOri", mCheckBox.isChecked());
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
        }
    }
}
