/*
 * Shows the recommend fragment for the "/recommend/share" path and passes every activity result on
 * to Umeng's share API, so share flows that return results to this screen reach the SDK.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mine.fragment.RecommendFragment;
import com.umeng.socialize.UMShareAPI;

public class RecommendActivity extends SingleFragmentActivity {
    /**
     * This helper starts the activity itself and also returns the intent it used.
     */
    public static Intent startRecommend(Context context) {
        Intent intent = new Intent(context,RecommendActivity.class);
        intent.setClass(context,RecommendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        // The fragment always receives this fixed path; no extra from the intent is read.
        return RecommendFragment.newInstance("/recommend/share");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Umeng share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
