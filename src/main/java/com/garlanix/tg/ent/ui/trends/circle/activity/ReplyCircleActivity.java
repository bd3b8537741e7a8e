/*
 * Hosts ReplyFragment as a single-fragment screen and clears the same two caches on destroy that
 * CircleDetailActivity clears.
 */
package com.garlanix.tg.ent.ui.trends.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.ui.trends.circle.fragment.ReplyFragment;

import app.comment.StoreTagViews;

public class ReplyCircleActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ReplyFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Adds no extras, so getExtras returns null when the screen is opened this way, and null is
     * what createFragment passes to newInstance.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ReplyCircleActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StoreTagViews.clearTextLineCache();
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
