/*
 * Opens HomeWorkListFragment for one id: createIntent stores the id under the eId key, and
 * createFragment passes all intent extras to the fragment as arguments.
 */
package com.garlanix.tg.ent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.work.fragment.HomeWorkListFragment;

public class HomeWorkListActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String eId) {
        Intent intent = new Intent();
        intent.setClass(context, HomeWorkListActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return HomeWorkListFragment.newInstance(getIntent().getExtras());
    }
}
