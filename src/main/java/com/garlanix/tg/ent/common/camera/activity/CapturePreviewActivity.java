/*
 * Previews a list of image paths in a ViewPager above a two-column grid, and lets the user add,
 * delete and crop images before returning the edited list. loadCaptures builds both adapters from
 * the incoming path list, so position i means the same image in the grid and the pager. Grid taps
 * move the pager, and page swipes move the grid selection. The add tile opens a camera or gallery
 * chooser limited to the free slots, and onActivityResult appends the returned paths to both
 * adapters. Cropping swaps the path at the current position, and save returns the grid's list.
 */
package com.garlanix.tg.ent.common.camera.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.camera.CaptureExtras;
import com.garlanix.tg.ent.common.camera.adapter.ImagePagerAdapter;
import com.garlanix.tg.ent.common.camera.adapter.PhotoSelectAdapter;
import com.garlanix.tg.ent.common.provider.FileUriProvider;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览并允许添加删除操作。 删除操作通过列表项的删除按钮实现。
 */
public class CapturePreviewActivity extends BaseActivity  {
    @BindView(R.id.capture_pager)
    ViewPager mCapturePager;

    @BindView(R.id.capture_list)
    RecyclerView mCaptureList;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private ImagePagerAdapter pagerAdapter;
    /**
     * The grid and the pager must hold the same paths in the same order, because positions are
     * passed between them unchanged.
     */
    private PhotoSelectAdapter gridAdapter;
    private static final String TAG = CapturePreviewActivity.class.getSimpleName();
    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart.
     */
    private static final int REQUEST_LOCAL_CAPTURE = 0;
    private static final int REQUEST_IMAGE_SELECT = 1;
    private static final int REQUEST_CROP = 2;

    /**
     * Set in startCrop and read in applyCropResult, these remember the crop output file and the
     * slot it replaces while the crop screen is open.
     */
    private String croppedImagePath;
    private int currentPosition;


    /**
     * 更新数据源
     *
     * @param data 需要展示的预览图
     */
    private void updateImages(List<String> data) {
        // Appends the same list to both adapters, so positions stay aligned after an add.
        gridAdapter.addData(data);
        pagerAdapter.addImages(data);
    }

    /**
     * 配置预览图列表，点击图片切换顶部的ViewPager，点击添加项添加图片
     *
     * @param data 需要展示的预览图
     */
    private void setupCaptureList(List<String> data) {
        // Two columns; the cell just after the last image serves as the add tile.
        mCaptureList.setLayoutManager(new GridLayoutManager(this, 2));

        gridAdapter = new PhotoSelectAdapter();
        // The limit comes from the caller, or defaults to 9 when the extra is missing.
        gridAdapter.setMaxCount(getIntent().getIntExtra(CaptureExtras.MAX_CAPTURE_SIZE_EXTRA,
                CaptureExtras.DEFAULT_MAX_CAPTURE_SIZE));
        gridAdapter.setData(data);
        gridAdapter.setOnItemClickListener((view, pos) -> {
            // A position equal to the image count is the add tile. For example, with 3 images
            // positions 0 to 2 select pages and position 3 opens the chooser.
            if (pos == gridAdapter.getData().size()) {
                onAddClicked();
            } else {
                selectPage(pos);
            }
        });
        gridAdapter.setOnItemChildClickListener((quickAdapter, v, pos) -> {
            // Only the delete icon inside a cell removes that image; other child clicks are
            // ignored.
            if (v.getId() == R.id.iv_delete) {
                removeCapture(pos);
            }
        });

        mCaptureList.setAdapter(gridAdapter);
    }

    private void onAddClicked() {
        // Free slots, e.g. a limit of 9 with 4 images leaves 5.
        int maxSize = gridAdapter.getMaxCount() - gridAdapter.getDataCount();
        showAddChooser(maxSize);
    }

    /**
     * 配置ViewPager 同时与列表联动
     *
     * @param uris 预览路径数据
     */
    private void setupPager(List<String> uris) {
        pagerAdapter = new ImagePagerAdapter(this, uris);
        mCapturePager.setAdapter(pagerAdapter);
        // Only onPageSelected is used: a swipe selects the matching grid cell and scrolls the list
        // to it.
        mCapturePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float x, int y) {
            }

            @Override
            public void onPageSelected(int position) {
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 同步选中项
     *
     * @param position pos
     */
    private void selectPage(int position) {
        // When the page changes, setCurrentItem also fires onPageSelected, which selects the same
        // cell again and scrolls the grid to it.
        mCapturePager.setCurrentItem(position);
        gridAdapter.setSelectedPosition(position);
    }

    private void loadCaptures() {
        Intent intent = getIntent();
        // The pager and the grid are both built from this one extra.
        ArrayList<String> capturePaths = intent.getStringArrayListExtra(CaptureExtras.CAPTURE_LIST_EXTRA);

        setupPager(capturePaths);
        setupCaptureList(capturePaths);
    }

    /**
     * 同步图片选中项
     *
     * @param position position
     */
    private void selectItem(int position) {
        gridAdapter.setSelectedPosition(position);
        // Scrolls so that the selected cell is visible in the grid after a swipe.
        mCaptureList.smoothScrollToPosition(position);
    }




    /**
     * 将当前选中的图片路径 转换成Uri进行处理并支持裁剪操作
     */
    private void startCrop() {
        // With no images left there is nothing to crop.
        if (gridAdapter.isEmpty()) {
            return;
        }

        // The pager's index picks the grid item, which relies on both adapters keeping the same
        // order.
        currentPosition = mCapturePager.getCurrentItem();

        String capturePath = gridAdapter.getItem(currentPosition);
        File file = new File(capturePath);
        Uri imageUri = FileUriProvider.getUriForFile(this, file);


        Intent intent = new Intent(this, CaptureCropActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CaptureExtras.CROP_IMAGE_URI_EXTRA, imageUri);
        // The output file is named from milliseconds since boot, so each crop gets a new file in
        // the crop cache directory. The path is kept for applyCropResult.
        croppedImagePath = CacheDirManager.getInstance().getCropDir()
                + File.separator
                + SystemClock.elapsedRealtime() + ".jpg";
        // The destination is turned into a Uri the same way as the source, and the crop screen
        // writes to it.
        bundle.putParcelable(CaptureExtras.CROP_IMAGE_RESULT_EXTRA, FileUriProvider.getUriForFile(this,
                new File(croppedImagePath)));
        // CaptureCropActivity reads both Uris from this nested bundle under the key "bundle".
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_CROP);
    }


    /**
     * 显示相册选择弹框 ，并根据选择动作处理相关操作
     *
     * @param maxSize 还可添加的图片数量
     */
    private void showAddChooser(int maxSize) {
        MediaSourcePopup mediaSourcePopup = new MediaSourcePopup(CapturePreviewActivity.this);
        // Choice 0 opens the in-app camera and choice 1 the gallery picker. Each receives maxSize
        // as its limit, under a different extra key.
        mediaSourcePopup.setOnItemSelectedListener(which -> {
            if (which == 0) {
                Intent intent = new Intent(CapturePreviewActivity.this, LocalCaptureActivity.class);
                intent.putExtra(CaptureExtras.MAX_CAPTURE_SIZE_EXTRA, maxSize);
                startActivityForResult(intent, REQUEST_LOCAL_CAPTURE);
            } else if (1 == which) {

                Intent intent = new Intent(CapturePreviewActivity.this, ImageSelectActivity.class);
                intent.putExtra("size", maxSize);
                startActivityForResult(intent, REQUEST_IMAGE_SELECT);

            }
        });

    }



    /**
     * 处理拍照、相册选择和裁剪的返回结果。
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        Intent
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_LOCAL_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The camera screen returns its new paths as a string list under
                    // CAPTURE_RESULT_EXTRA.
                    final List<String> capturePaths = data.getStringArrayListExtra
                            (CaptureExtras
                                    .CAPTURE_RESULT_EXTRA);
                    updateImages(capturePaths);
                }
                break;

            case REQUEST_IMAGE_SELECT:
                if (resultCode == RESULT_OK) {
                    // The gallery returns ImageItem objects and only their imagePath is kept; a
                    // null or empty list changes nothing.
                    List<ImageItem> imageList = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (imageList != null && imageList.size() > 0) {
                        List<String> realPaths = new ArrayList<String>();
                        for (ImageItem info : imageList) {
                            realPaths.add(info.imagePath);
                        }
                        updateImages(realPaths);
                    }
                }
                break;

            case REQUEST_CROP:
                // A cancelled or failed crop leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    applyCropResult();
                }
                break;
        }
    }

    private void applyCropResult() {
        if (!TextUtils.isEmpty(croppedImagePath)) {
            // Skips the swap if the list no longer has an item at the recorded position.
            if (currentPosition < 0 || currentPosition >= gridAdapter.getData().size()) {
                return;
            }
            // Both adapters are updated at the same index so the grid and the pager still match.
            gridAdapter.getData().set(currentPosition, croppedImagePath);
            gridAdapter.notifyItemChanged(currentPosition);
            pagerAdapter.getImages().set(currentPosition, croppedImagePath);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // putStringArrayListExtra takes an ArrayList, so the grid's list is passed as one.
        intent.putStringArrayListExtra(CaptureExtras.CAPTURE_RESULT_EXTRA, (ArrayList<String>)
                gridAdapter
                        .getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_preview);
        ButterKnife.bind(this);
        // Sets the toolbar title, which reads "Image preview".
        setupToolbarWithTitle(mToolbar, "图片预览");
        // Needs ButterKnife.bind first, because the pager and grid fields are filled there.
        loadCaptures();
    }

    @OnClick({R.id.tv_edit, R.id.tv_save})
    public void onViewClicked(View view) {
        // Edit crops the page being viewed; save returns the current list to the caller.
        switch (view.getId()) {
            case R.id.tv_edit:
                startCrop();
                break;
            case R.id.tv_save:
                finishWithResult();
                break;
        }
    }

    private synchronized void removeCapture(int position) {
        if (position < gridAdapter.getData().size()) {
            // Removes the image from the grid when the index is within its list.
            gridAdapter.remove(position);
        }
        // Read before the removal, so the code below can tell whether the deleted image was the
        // one being viewed.
        int oldPosition = mCapturePager.getCurrentItem();
        // The pager drops the same index so both adapters keep the same order.
        pagerAdapter.removeImage(position);

        // 如果当前正在查看的图片被删除，则需要向前移位
        if (oldPosition == position && !gridAdapter.isEmpty()) {
            // Steps back until position falls within the grid's image count.
            while (position > gridAdapter.getData().size() - 1) {
                position--;
            }
            // Example: with 3 images while viewing index 2, deleting it leaves 2 images, position
            // steps from 2 to 1, and cell 1 is selected.
            if (position >= 0) {
                gridAdapter.setSelectedPosition(position);
            }

        }
    }
}
