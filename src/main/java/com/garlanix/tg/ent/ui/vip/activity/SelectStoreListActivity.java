/*
 * Hosts the store picker fragment: newIntent puts the current store list under the "shopModel"
 * key, and createFragment hands all extras on as fragment arguments. The purchase screen launches
 * it for a result and reads the same key back.
 */
package com.garlanix.tg.ent.ui.vip.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.vip.fragment.StoreSelectFragment;
import com.garlanix.tg.ent.ui.vip.model.ShopModel;

import java.util.ArrayList;

public class SelectStoreListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return StoreSelectFragment.newInstance(getIntent().getExtras());
    }

    public static Intent newIntent(Context context, ArrayList<ShopModel> shopModels) {
        Intent intent = new Intent();
        intent.setClass(context, SelectStoreListActivity.class);
        intent.putParcelableArrayListExtra("shopModel", shopModels);
        return intent;
    }
}
