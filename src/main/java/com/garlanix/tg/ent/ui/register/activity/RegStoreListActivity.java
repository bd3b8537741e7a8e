/*
 * Single-fragment screen hosting RegStoreListFragment, to which it forwards the launching intent's
 * extras.
 */
package com.garlanix.tg.ent.ui.register.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.register.fragment.RegStoreListFragment;

/**
 * 我的门店列表
 */
public class RegStoreListActivity extends SingleFragmentActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegStoreListActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // getStartIntent adds no extras, but any a caller puts on the intent reach the fragment;
        // with none, getExtras returns null.
        return RegStoreListFragment.newInstance(getIntent().getExtras());
    }
}
