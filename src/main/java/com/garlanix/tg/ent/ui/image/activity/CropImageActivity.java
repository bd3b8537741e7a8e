/*
 * Shows one image in a crop view and returns a cropped JPEG to the screen that started it. The
 * caller starts it for a result with the image path, and onCreate loads that path into the view.
 * Complete writes the crop to a file in the cache directory on the io scheduler. It then returns
 * that file's absolute path under EXTRA_CROP_IMAGE with RESULT_OK, while Cancel just finishes. The
 * pending crop is held in a CompositeSubscription that onDestroy unsubscribes.
 */
package com.garlanix.tg.ent.ui.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.lyft.android.scissors.CropView;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CropImageActivity extends BaseActivity {

    /**
     * Both start helpers use this request code, so callers match it in onActivityResult before
     * reading EXTRA_CROP_IMAGE.
     */
    public static final int REQUEST_CODE_CROP = 0x1111;
    public static final String EXTRA_CROP_IMAGE = "extra_crop_image";
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";


    /**
     * Holds the running crop so onDestroy can cancel it. In RxJava 1, a subscription added after
     * unsubscribe() is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private String imagePath;

    @butterknife.BindView(R.id.crop_view)
    CropView mCropView;

    public static void start(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * The result goes to the fragment's onActivityResult. getActivity() must be non-null, so the
     * fragment has to be attached.
     */
    public static void start(Fragment fragment, String imagePath) {
        Intent intent = new Intent(fragment.getActivity(), CropImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        fragment.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        ButterKnife.bind(this);

        // This is null when the extra is absent, and cropImage then returns without cropping.
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // The view must already be bound by ButterKnife.bind above, or mCropView is still null
        // here.
        mCropView.extensions().load(imagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                cropImage();
                break;
        }
    }

    private void cropImage() {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // The name is fixed, so each crop overwrites the previous cropped.jpg in the cache
        // directory.
        final File file = new File(getCacheDir(), "cropped.jpg");
        // Crop into the cache file on a background scheduler, deliver the result on the main thread
        Observable<Void> cropped =
                Observable.from(mCropView.extensions()
                        .crop()
                        .quality(100)
                        .format(Bitmap.CompressFormat.JPEG)
                        .into(file))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        // Observable.from wraps the crop's Future, so the blocking wait runs on the io scheduler.
        // This callback runs on the main thread, where setResult and finish belong.
        subscriptions.add(cropped.subscribe((Action1<Void>) v -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_CROP_IMAGE, file.getAbsolutePath());
            setResult(Activity.RESULT_OK, data);
            finish();

        }, (Action1<Throwable>) throwable -> {
            // A failed crop sets no result and leaves the screen open.
        }));
    }

    /**
     * Supplies the colour resource BaseActivity uses for the status bar on this screen.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.image_status_bar;
    }
}
