/*
 * Hosts a single StaffManageFragment. createIntent stores the given eId under the "eId" extra, and
 * createFragment hands the launching intent's whole extras bundle to the fragment, which is how
 * that id reaches it.
 */
package com.garlanix.tg.ent.ui.staff.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.staff.fragment.StaffManageFragment;

public class StaffManageActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return StaffManageFragment.newInstance(getIntent().getExtras());
    }

    public static Intent createIntent(Context context, String eId) {
        Intent intent = new Intent();
        intent.setClass(context, StaffManageActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }
}
