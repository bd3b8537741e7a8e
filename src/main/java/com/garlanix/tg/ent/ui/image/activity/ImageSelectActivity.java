/*
 * Picks images and returns them to the caller in a Bundle under EXTRA_GET_IMAGE_LIST. An
 * ImageSelectFragment shows the images. Through the ImageSelectCallback methods, updateBuckets
 * supplies the albums and setBucketIndex switches the shown album and its label. Selections are
 * kept in the public selectedImages list, and updateSendButton shows their count against
 * maxSelectCount. Preview sends the selection to ImagePreviewActivity. Its result removes items
 * the user unchecked and either refreshes this screen or finishes at once when the preview's send
 * flag is set.
 */
package com.garlanix.tg.ent.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.FragmentNavigator;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.file.model.ImageBucket;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.component.ImageAlbumPopup;
import com.garlanix.tg.parent.ui.image.filter.SelectFilter;

import app.file.util.LoadingDialogHelper;
import app.ui.gallery.listener.ImageSelectCallback;
import app.ui.gallery.preview.ImageSelectFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择的界面
 */
public class ImageSelectActivity extends BaseActivity implements ImageSelectCallback {

    /**
     * Bundle key for the returned list. setSelectedResult writes it only when something is
     * selected.
     */
    public static final String EXTRA_GET_IMAGE_LIST = "GET_IMAGE_LIST_FLAG";

    /**
     * onActivityResult uses this code to send the preview's result to handlePreviewResult.
     */
    private static final int REQUEST_CODE_PREVIEW = 10001;

    /**
     * Replaced by updateBuckets and indexed by the position given to setBucketIndex.
     */
    private List<ImageBucket> buckets = new ArrayList<>();

    private FragmentNavigator fragmentSwitcher;
    private ImageSelectFragment imageListFragment;
    private LoadingDialogHelper presenter;
    private ImageAlbumPopup albumPopup;
    private ViewTreeObserver preDrawObserver;
    /**
     * Half-transparent black overlay laid over the content. It is visible only while the album
     * popup is open.
     */
    View maskView;

    /**
     * 已选择的图片列表
     */
    public List<ImageItem> selectedImages = new ArrayList<>();

    @butterknife.BindView(R.id.title_bar_common_back)
    ImageView mBack;

    @butterknife.BindView(R.id.title_bar_common_title)
    TextView mTitle;

    @butterknife.BindView(R.id.title_bar_common_right_text)
    TextView mSend;

    @butterknife.BindView(R.id.select_image_album)
    TextView mImageAlbum;

    @butterknife.BindView(R.id.preview)
    TextView mPreview;

    @butterknife.BindView(R.id.album_select_layout)
    RelativeLayout mSelectedLayout;

    @butterknife.BindView(R.id.change_album_area)
    RelativeLayout mChangeAlbumLayout;

    /**
     * Vertical offset of the album popup from the bottom. It stays 100 until the first pre-draw
     * replaces it with the measured height of mSelectedLayout.
     */
    private int popupYOffset = 100;
    private String menuText;
    public int maxSelectCount;

    final Activity activity = this;


    /**
     * One listener for the title bar and bottom bar, dispatched by view id.
     */
    private View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.change_album_area:
            case R.id.select_image_album:
                showAlbumPopup();
                break;
            case R.id.preview:
                // With nothing selected, preview shows a toast and opens nothing.
                if (selectedImages.isEmpty()) {
                    Toast.makeText(this, getString(R.string.cannot_preview), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = ImagePreviewActivity.createIntent(this);
                // Only a select list is passed, so the preview pages over selectedImages itself.
                intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE_SELECT_LIST, (Serializable) selectedImages);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.title_bar_common_back:
                // Back clears the selection first, so setSelectedResult sets no result and the
                // caller gets the default RESULT_CANCELED.
                if (selectedImages.size() > 0) {
                    selectedImages.clear();
                }
                setSelectedResult();
                finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.title_bar_common_right_text:
                // Send does nothing until at least one image is selected.
                if (selectedImages.isEmpty()) {
                    return;
                }
                finishWithResult();
                break;
        }
    };

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ImageSelectActivity.class);
        return intent;
    }

    /**
     * When the selection is empty, no result is set, so the caller receives RESULT_CANCELED with
     * no data.
     */
    private void setSelectedResult() {
        if (CollectionUtils.isEmpty(selectedImages)) {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_GET_IMAGE_LIST, (Serializable) selectedImages);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
    }

    private void initFragment() {
        fragmentSwitcher = new FragmentNavigator(this, R.id.fragment_select_image);
        imageListFragment = new ImageSelectFragment();

        fragmentSwitcher.addFragment(imageListFragment, ImageSelectFragment.TAG);
    }

    /**
     * A new popup is built from the current buckets each time it opens. Its dismiss listener hides
     * the mask again.
     */
    private void showAlbumPopup() {
        albumPopup = new ImageAlbumPopup(this, buckets, this);
        albumPopup.showAtLocation((View) findViewById(R.id.rl_image_select), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, popupYOffset);

        maskView.setVisibility(View.VISIBLE);
        albumPopup.setOnDismissListener(() -> maskView.setVisibility(View.GONE));
    }

    private void initViews() {
        Intent intent = getIntent();
        // A missing or zero "size" extra becomes 100, and a missing or empty "menu" label becomes
        // "完成".
        maxSelectCount = intent.getIntExtra("size", 0);
        menuText = intent.getStringExtra("menu");

        if (maxSelectCount == 0) {
            maxSelectCount = 100;
        }

        if (StringUtils.isEmpty(menuText)) {
            menuText = "完成";
        }

        preDrawObserver = mSelectedLayout.getViewTreeObserver();
        // The listener removes itself on the first pre-draw, so the height is measured only once.
        // Returning true lets that frame draw.
        preDrawObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mSelectedLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                popupYOffset = mSelectedLayout.getMeasuredHeight();
                return true;
            }
        });

        maskView = new View(this);
        maskView.setBackgroundColor(Color.BLACK);
        maskView.setAlpha(0.5f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // addContentView lays the mask over the inflated layout at full size; it starts out
        // hidden.
        addContentView(maskView, params);
        maskView.setVisibility(View.GONE);
    }

    /**
     * Sets the result only when something is selected, then closes with the left-to-right
     * animation.
     */
    private void finishWithResult() {
        setSelectedResult();
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 设置Bar
     */
    private void setupTitleBar() {
        mTitle.setText(R.string.select_image);

        mSend.setVisibility(View.VISIBLE);
        mSend.setText(menuText);
        // The send button uses the shared clickListener, which ignores taps while nothing is
        // selected.
        mSend.setOnClickListener(clickListener);

        mImageAlbum.setFocusable(true);
        mImageAlbum.setClickable(true);
        mImageAlbum.setOnClickListener(clickListener);

        mBack.setOnClickListener(clickListener);
        mPreview.setOnClickListener(clickListener);
        mChangeAlbumLayout.setOnClickListener(clickListener);
    }

    /**
     * 更新Buckets
     */
    @Override
    public void updateBuckets(List<ImageBucket> list) {

        // A null list is ignored and the previous buckets stay in place.
        if (list == null) {
            return;
        }

        buckets = list;
    }

    /**
     * 更新Send Button的进度.
     */
    public void updateSendButton() {
        int selectCount = selectedImages.size();
        // With nothing selected, the button shows the plain label in the half_transparent colour.
        if (selectCount == 0) {
            mSend.setText(menuText);
            mSend.setTextColor(this.getResources().getColor(R.color.half_transparent));
            return;
        }
        String finishText = menuText;
        // The count suffix appears only for limits other than 1 and below 99. For example, max 9
        // with 3 selected gives "完成(3/9)", while the default of 100 shows the plain label.
        if (maxSelectCount != 1 && maxSelectCount < 99) {
            finishText = menuText + "(" + selectCount + "/" + maxSelectCount + ")";
        }
        mSend.setText(finishText);
        mSend.setTextColor(ResourceUtils.getColor(R.color.text_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PREVIEW) {
            handlePreviewResult(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the album popup is open, back only closes it.
        if (albumPopup != null && albumPopup.isShowing()) {
            albumPopup.dismiss();
            return;
        }
        // Unlike the title-bar back, system back keeps the selection and returns it.
        setSelectedResult();
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);

        // Binding must come first, because initViews reads mSelectedLayout and setupTitleBar uses
        // the other bound views.
        ButterKnife.bind(this);

        // initViews sets menuText and maxSelectCount, which setupTitleBar and updateSendButton
        // read.
        initViews();

        setupTitleBar();

        initFragment();

        updateSendButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (buckets != null) {
            buckets.clear();
        }

        if (selectedImages != null) {
            selectedImages.clear();
        }

        // Clears the app's cache through ActivityUtils each time this screen is destroyed.
        ActivityUtils.AppCacheCleaner.clean(getApplication());

    }

    private void handlePreviewResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {

            // Items returned from the preview carry the isSelected state the user toggled there.
            List<ImageItem> previewResultList = (List<ImageItem>) data.getSerializableExtra(ImagePreviewActivity.EXTRA_RESULT_SELECT_PREVIEW_IMAGE);
            if (previewResultList == null) {
                return;
            }

            // 去掉未选择的
            removeDeselected(previewResultList);

            boolean isSend = data.getBooleanExtra(ImagePreviewActivity.EXTRA_IMAGE_SEND, false);
            if (isSend) {
                //表示点击了预览界面的发送按钮
                finishWithResult();
            } else {
                // Refreshes the fragment and the send label to match the reduced selection.
                imageListFragment.refresh();
                updateSendButton();

            }
        }
    }

    /**
     * Matches items by imageId and removes from selectedImages each item the preview returned
     * unchecked. For example, selected ids 1, 2 and 3 with id 2 unchecked leave 1 and 3. The break
     * right after a removal stops the inner loop before it advances over the changed list.
     */
    private void removeDeselected(List<ImageItem> previewResultList) {
        for (ImageItem previewItem : previewResultList) {
            if (previewItem == null) {
                continue;
            }
            for (ImageItem item : selectedImages) {
                if (item == null) {
                    continue;
                }
                if (item.imageId == previewItem.imageId) {
                    if (!previewItem.isSelected) {
                        selectedImages.remove(item);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stores the filter under EXTRA_SELECT_FILTER together with the target class.
     */
    public static Intent createIntentWithFilter(Context context, SelectFilter filter) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_FILTER, filter);
        intent.setClass(context, ImageSelectActivity.class);
        return intent;
    }

    public static final String EXTRA_SELECT_FILTER = "str_select_filter";

    @Override
    public void setBucketIndex(int position) {
        // position must be a valid index into buckets. The fragment switches album before the
        // label changes to that bucket's name.
        imageListFragment.selectBucket(position);
        ImageBucket bucket = buckets.get(position);
        mImageAlbum.setText(bucket.bucketName);
    }
}
