/*
 * Full-screen image viewer, started through createIntent with a list of ImageInfo and a starting
 * index. onCreate reads both extras back, feeds the list to a PhotoPreviewAdapter, and jumps the
 * pager to the index. onPhotoTap finishes the activity.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.HackyViewPager;

import app.elrinix.adapter.PhotoPreviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the pictures of a post (PhotoPreviewAdapter); a tap on a picture closes it.
 */
public class ImagePreviewActivity extends BaseActivity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    /**
     * An ArrayList is required because putExtra stores it as a Serializable, and onCreate reads it
     * back with getSerializableExtra.
     */
    public static Intent createIntent(Context context, ArrayList<ImageInfo> imageInfos, int currentItem) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(IMAGE_INFO, imageInfos);
        intent.putExtra(CURRENT_ITEM, currentItem);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elrinix_image_preview);
        // The cast is unchecked, hence the suppression; a missing extra yields null and is
        // replaced by an empty list below.
        List<ImageInfo> imageInfos = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        HackyViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PhotoPreviewAdapter(this, imageInfos == null ? new ArrayList<>() : imageInfos));
        // A missing index falls back to the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra(CURRENT_ITEM, 0));
    }

    public void onPhotoTap() {
        finish();
    }
}
