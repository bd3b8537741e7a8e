/*
 * Hosts the purchase screen as a single fragment: newIntent packs the product id and eId into
 * extras, and createFragment passes those extras unchanged as the fragment's arguments, where
 * BuyVipServiceFragment reads them back by the same keys.
 */
package com.garlanix.tg.ent.ui.vip.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.vip.fragment.BuyVipServiceFragment;

public class BuyVipServiceActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context, String eId, String serviceProductId) {
        Intent intent = new Intent();
        intent.setClass(context, BuyVipServiceActivity.class);
        intent.putExtra("serviceProductId", serviceProductId);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return BuyVipServiceFragment.newInstance(getIntent().getExtras());
    }
}
