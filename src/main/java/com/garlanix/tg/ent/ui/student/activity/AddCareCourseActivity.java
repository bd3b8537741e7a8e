/*
 * Hosts AddCareCourseFragment. createIntent stores the enterprise id, course code and student id
 * as string extras, and createFragment hands the whole extras Bundle to the fragment.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.student.fragment.AddCareCourseFragment;

public class AddCareCourseActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String enterpriseId, String productCode,
                                   String studentId) {
        Intent intent = new Intent();
        intent.setClass(context, AddCareCourseActivity.class);
        intent.putExtra("eId", enterpriseId);
        // The code is a string under courseCode here, unlike the int catalogId used by the
        // one-to-one screen.
        intent.putExtra("courseCode", productCode);
        intent.putExtra("studentId", studentId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddCareCourseFragment.newInstance(getIntent().getExtras());
    }

}
