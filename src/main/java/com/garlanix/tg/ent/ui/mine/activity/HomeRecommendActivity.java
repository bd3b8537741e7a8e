/*
 * Hosts the home-recommend fragment with its base title bar turned off, and passes it the "url"
 * extra that createIntent stores.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mine.fragment.HomeRecommendFragment;

public class HomeRecommendActivity extends SingleFragmentActivity {


    @Override
    public Fragment createFragment() {
        // A missing "url" extra reaches the fragment factory as null.
        return HomeRecommendFragment.newInstance(getIntent().getStringExtra("url"));
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, HomeRecommendActivity.class);
        intent.setClass(context, HomeRecommendActivity.class);
        intent.putExtra("url", url);
        // Only CLEAR_TOP is set; the caller is responsible for starting the returned intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }
}
