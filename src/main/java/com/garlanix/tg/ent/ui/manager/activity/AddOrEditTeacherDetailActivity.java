/*
 * Hosts the teacher-detail form as a single fragment. Callers build the launch intent with
 * newIntent, and createFragment forwards the whole extras bundle, "storeTeacher" entry included,
 * to the fragment factory.
 */
package com.garlanix.tg.ent.ui.manager.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherDetailFragment;
import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;

public class AddOrEditTeacherDetailActivity extends SingleFragmentActivity {

    /**
     * Stores the teacher under the "storeTeacher" key, which is the only extra this intent
     * carries.
     */
    public static Intent newIntent(Context context, StoreTeacher storeTeacher){
        Intent intent = new Intent(context, AddOrEditTeacherDetailActivity.class);
        intent.putExtra("storeTeacher",storeTeacher);
        return intent;
    }
    @Override
    protected Fragment createFragment() {
        return AddOrEditTeacherDetailFragment.newInstance(getIntent().getExtras());
    }
}
