/*
 * Builds the launch intent for the add-or-edit class screen and hosts AddPriraVoFragment, which
 * reads these same extras from its arguments.
 */
package com.garlanix.tg.ent.ui.priravo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.priravo.fragment.AddPriraVoFragment;

/**
 * Hosts AddPriraVoFragment and hands it this activity's extras as its arguments.
 */
public class AddPriraVoActivity extends SingleFragmentActivity {


    /**
     * isEdit selects edit mode in the fragment, which then loads the class by priraVoId; in add
     * mode priraVoId is never read.
     */
    public static Intent newIntent(Context context, String eId, String priraVoId, boolean isEdit) {
        Intent intent = new Intent();
        intent.setClass(context, AddPriraVoActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("priraVoId", priraVoId);
        intent.putExtra("isEdit", isEdit);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddPriraVoFragment.newInstance(getIntent().getExtras());
    }
}
