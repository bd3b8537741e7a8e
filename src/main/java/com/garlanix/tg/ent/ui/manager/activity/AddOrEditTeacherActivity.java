/*
 * Hosts the teacher add-or-edit form as this activity's only fragment, handing it the launching
 * intent's extras bundle unchanged.
 */
package com.garlanix.tg.ent.ui.manager.activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherFragment;

public class AddOrEditTeacherActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AddOrEditTeacherFragment.newInstance(getIntent().getExtras());
    }
}
