/*
 * Opens one trend's detail as a single-fragment screen. The intent's whole extras Bundle, holding
 * "id" and "trendsType", is handed to DynamicDetailFragment.newInstance. On destroy, the
 * StoreTagViews text-line cache and the application cache are cleared.
 */
package com.garlanix.tg.ent.ui.trends.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.trends.circle.fragment.DynamicDetailFragment;

import app.comment.StoreTagViews;

public class CircleDetailActivity extends SingleFragmentActivity {

    /**
     * Long and the TrendsType enum are both Serializable, so both extras are stored as
     * Serializable values, and a null id is accepted.
     */
    public static Intent createIntent(Context context, Long id, TrendsType trendsType) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("trendsType", trendsType);
        return intent;
    }


    @Override
    protected Fragment createFragment() {
        return DynamicDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These cleanups run after super.onDestroy, every time the screen is destroyed.
        StoreTagViews.clearTextLineCache();
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }



}
