/*
 * Shows a swipeable pager of images whose paths arrive in the start Intent, opened at a given
 * index, with a "current/total" counter kept in step by a page listener. Every exit (back key,
 * back icon, delete icon) goes through returnDeleteItem. The caller therefore always gets
 * RESULT_DELETE and reads the "deleteItem" extra: the index on screen when delete was tapped, or
 * -1 when the user just left.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.lzy.ninegrid.preview.HackyViewPager;

import app.elrinix.adapter.PreviewPagerAdapter;

import java.util.List;

/**
 * 图片预览
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    HackyViewPager viewPager;
    @BindView(R.id.tv_pager)
    TextView tvPager;
    @BindView(R.id.txt_item)
    TextView item;
    @BindView(R.id.img_del)
    ImageView imgDel;
    private PreviewPagerAdapter adapter;
    List<String> imagePaths;
    private int currentItem;
    public static final String IMAGE_INFO_KEY = "IMAGE_INFO";
    public static final String CURRENT_ITEM_KEY = "CURRENT_ITEM";
    public static final int RESULT_DELETE = 200;

    /**
     * The result code is 200 in every case, so the caller must tell a deletion from a plain exit
     * by the extra, where -1 means nothing to delete.
     */
    public void returnDeleteItem(int currentItem) {
        Intent intent = new Intent();
        intent.putExtra("deleteItem", currentItem);
        setResult(RESULT_DELETE, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnDeleteItem(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing index defaults to the first image.
        currentItem = intent.getIntExtra(CURRENT_ITEM_KEY, 0);
        imagePaths = intent.getStringArrayListExtra(IMAGE_INFO_KEY);
        //能否删除
        if (!intent.getBooleanExtra("delete", true)) {
            imgDel.setClickable(false);
            imgDel.setVisibility(View.GONE);
        }
        adapter = new PreviewPagerAdapter(this, imagePaths);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                currentItem = i;
                // The label is 1-based: selecting index 2 of five images shows "3/5".
                tvPager.setText(currentItem + 1 + "/" + imagePaths.size());
            }
        });
        // The listener is attached after setCurrentItem, so it misses the initial page, and the
        // first label is set here instead.
        tvPager.setText(currentItem + 1 + "/" + imagePaths.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }

    @OnClick({R.id.img_back, R.id.img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnDeleteItem(-1);
                break;
            case R.id.img_del:
                // currentItem follows the page listener, so this is the index of the image on
                // screen.
                returnDeleteItem(currentItem);
                break;
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.text_primary;
    }
}
