package com.garlanix.tg.ent.ui.groupon.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingDetailFragment;
import com.umeng.socialize.UMShareAPI;

/**
 * Hosts a group-buying campaign's detail; the launching intent's extras ("templateId", "eId") go
 * to the fragment, and share results go to UMShareAPI.
 */
public class GroupBuyingDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return GroupBuyingDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
