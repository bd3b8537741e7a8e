/*
 * Previews a list of ImageItems passed in intent extras and lets the user toggle each item's
 * selection. An ImagePreviewFragment shows the pages and reports each page change to
 * onPageSelected. That method fills in the file size, the checkbox and the "n/total" counter from
 * selectList at that index. Toggling the checkbox flips isSelected on the item at currentPosition.
 * Leaving by back returns selectList with EXTRA_IMAGE_SEND false. The send button returns
 * selectList with EXTRA_IMAGE_SEND true, but only if at least one item is selected.
 */
package com.garlanix.tg.ent.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.FileUtils;
import com.garlanix.tg.ent.common.utils.FragmentNavigator;
import com.garlanix.tg.ent.ui.file.model.ImageItem;

import app.ui.gallery.listener.PageSelectListener;
import app.ui.gallery.preview.ImagePreviewFragment;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity implements PageSelectListener {

    public static final String TAG = ImagePreviewActivity.class.getSimpleName();
    /**
     * Result key for the whole list with the user's isSelected changes. ImageSelectActivity reads
     * it in handlePreviewResult.
     */
    public static final String EXTRA_RESULT_SELECT_PREVIEW_IMAGE = "result_select_preview_image_intent";

    /**
     * 默认显示的图片列表，用于预览
     */
    public static final String EXTRA_IMAGE_DISPLAY_LIST = "image_display_list";
    /**
     * 默认选择的图片列表
     */
    public static final String EXTRA_IMAGE_SELECT_LIST = "image_select_list";
    /**
     * 是否发送
     */
    public static final String EXTRA_IMAGE_SEND = "image_send";

    private FragmentNavigator fragmentSwitcher;
    private ImagePreviewFragment presenter;

    @butterknife.BindView(R.id.title_bar_common_right_text)
    TextView mSend;

    @butterknife.BindView(R.id.title_bar_common_title)
    TextView mTitle;

    @butterknife.BindView(R.id.check_select)
    CheckBox mSelectBtn;

    @butterknife.BindView(R.id.image_org_size)
    TextView mSize;

    @butterknife.BindView(R.id.title_bar_common_left_title)
    TextView mLeftTitle;

    @butterknife.BindView(R.id.check_send_org_image)
    CheckBox mCheckBox;

    @butterknife.BindView(R.id.select_text)
    TextView mSelectText;

    /**
     * Page index last reported by the fragment, which check_select toggles. It stays 0 until the
     * first onPageSelected call.
     */
    private int currentPosition = 0;

    /**
     * Same object as this; used only to call overridePendingTransition after finish.
     */
    final Activity activity = this;

    public List<ImageItem> displayList;
    public List<ImageItem> selectList;

    /**
     * Carries no extras; the caller adds EXTRA_IMAGE_DISPLAY_LIST and/or EXTRA_IMAGE_SELECT_LIST
     * before starting it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);

        initData();
        // Must follow initData, because the fragment's arguments are built from the lists that
        // initData reads.
        initFragment();
    }


    private void initFragment() {
        fragmentSwitcher = new FragmentNavigator(ImagePreviewActivity.this, R.id.fragment_preview_image);
        presenter = new ImagePreviewFragment();
        // Registered before the fragment is added, so the first page change already reaches
        // onPageSelected.
        presenter.setPageListener(this);

        if (displayList == null && selectList == null) {
            return;
        }

        updateSelectCount();

        Bundle args = new Bundle();
        // displayList takes precedence. selectList is the fallback, sent under the key
        // current_image_list.
        if (displayList == null) {
            args.putSerializable("current_image_list", (Serializable) selectList);
        } else {
            args.putSerializable("current_image_list", (Serializable) displayList);
        }
        presenter.setArguments(args);

        fragmentSwitcher.addFragment(presenter, ImagePreviewFragment.TAG);
    }


    /**
     * Counts the non-null items with isSelected set, the same way selectCount does, and returns
     * early when the count is zero.
     */
    private void updateSelectCount() {
        int selectCount = 0;
        for (ImageItem item : selectList) {
            if (item == null) {
                continue;
            }
            if (item.isSelected) {
                selectCount++;
            }
        }

        if (selectCount == 0) {
            return;
        }

        int MAX_SELECT_COUNT = 9;
        String count = "完成(" + selectCount + "/" + (MAX_SELECT_COUNT) + ")";
    }

    /**
     * 初始化数据
     */
    private void initData() {

        Intent intent = getIntent();
        // Either extra may be absent and come back null. Without a select list, the displayed
        // images are the ones selected from, so the pages line up with selectList.
        displayList = (List<ImageItem>) intent.getSerializableExtra(EXTRA_IMAGE_DISPLAY_LIST);
        selectList = (List<ImageItem>) intent.getSerializableExtra(EXTRA_IMAGE_SELECT_LIST);
        if (selectList == null) {
            selectList = displayList;
        }

        // 初始化界面
        mLeftTitle.setVisibility(View.VISIBLE);

        // The counter starts at the first page before the fragment reports any page, for example
        // "1/4" for four items.
        mLeftTitle.setText("1/" + selectList.size());
    }

    @Override
    public void onPageSelected(int index) {
        // index comes from the fragment's pages and is looked up in selectList.
        ImageItem item = selectList.get(index);
        if (item == null) {
            return;
        }
        // A size of 0 means not yet known. It is filled once from the file's length and kept in
        // the item, and it stays 0 if the file is missing.
        if (item.size == 0) {
            File file = new File(item.imagePath);
            if (file.exists()) {
                item.size = file.length();
            }
        }

        currentPosition = index;
        mSelectBtn.setChecked(item.isSelected);

        // 当前图片大小
        mSize.setText(String.format(getString(R.string.orig_size), FileUtils.formatFileSize(item.size)));

        // index is zero-based and the counter is one-based, so index 2 of 5 items shows "3/5".
        mLeftTitle.setText((index + 1) + "/" + selectList.size());
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_SELECT_PREVIEW_IMAGE, (Serializable) selectList);
        intent.putExtra(EXTRA_IMAGE_SEND, false);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // If selectList fell back to displayList, both names refer to one list; the second clear
        // then runs on an already empty list.
        if (selectList != null) {
            selectList.clear();
            selectList = null;
        }

        if (displayList != null) {
            displayList.clear();
            displayList = null;
        }

        if (presenter != null) {
            // Detaches this activity so the fragment no longer calls onPageSelected on it.
            presenter.setPageListener(null);
        }


    }

    @OnClick({R.id.title_bar_common_back, R.id.check_select, R.id.title_bar_common_right_text})
    public void onViewClicked(View view) {
        // A single result intent is shared by whichever branch below finishes the activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_bar_common_back:
                intent.putExtra(EXTRA_RESULT_SELECT_PREVIEW_IMAGE, (Serializable) selectList);
                intent.putExtra(EXTRA_IMAGE_SEND, false);
                setResult(Activity.RESULT_OK, intent);
                finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            case R.id.title_bar_common_right_text:
                // 没有选中图片时不发送
                if (selectCount() == 0) {
                    return;
                }

                intent.putExtra(EXTRA_RESULT_SELECT_PREVIEW_IMAGE, (Serializable) selectList);
                intent.putExtra(EXTRA_IMAGE_SEND, true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;

            case R.id.check_select:
                // Flips selection on the current page's item in place, so the change appears in
                // the list returned to the caller.
                ImageItem currentItem = selectList.get(currentPosition);
                if (currentItem == null) {
                    return;
                }

                currentItem.isSelected = !currentItem.isSelected;
                updateSelectCount();

                break;
        }
    }

    /**
     * 已选择图片数量
     */
    private int selectCount() {
        int selectCount = 0;
        for (ImageItem item : selectList) {
            if (item == null) {
                continue;
            }
            if (item.isSelected) {
                selectCount++;
            }
        }
        return selectCount;
    }
}
