/*
 * Hosts SelectHomeWorkStudentFragment and passes it the shop id and the set of already selected
 * ids from the launching intent.
 */
package com.garlanix.tg.ent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.work.fragment.SelectHomeWorkStudentFragment;

import java.util.HashSet;

public class SelectHomeWorkStudentActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String shopId, HashSet<String> selectIds) {
        Intent intent = new Intent();
        intent.setClass(context, SelectHomeWorkStudentActivity.class);
        intent.putExtra("shopId", shopId);
        // HashSet is Serializable, so the set goes through the Serializable overload of putExtra
        // and has to be read back as a Serializable.
        intent.putExtra("selectIds", selectIds);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return SelectHomeWorkStudentFragment.newInstance(getIntent().getExtras());
    }
}
