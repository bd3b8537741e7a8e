/*
 * Builds the intent for the class list screen and hosts PriraVoListFragment, which receives the
 * extras as its arguments.
 */
package com.garlanix.tg.ent.ui.priravo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoListFragment;

/**
 * Hosts PriraVoListFragment, passing the extras as its arguments.
 */
public class PriraVoListActivity extends SingleFragmentActivity {


    /**
     * Only the enterprise id is passed, so the list fragment gets nothing else from this intent.
     */
    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent(context, PriraVoListActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return PriraVoListFragment.newInstance(getIntent().getExtras());
    }
}
