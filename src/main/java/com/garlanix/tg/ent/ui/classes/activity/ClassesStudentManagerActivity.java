/*
 * Shows ClassesStudentManagerFragment within ClassesSingleFragmentActivity, so its finish may
 * report RESULT_OK.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.ui.classes.fragment.ClassesStudentManagerFragment;

public class ClassesStudentManagerActivity extends ClassesSingleFragmentActivity{

    public static final int REQUEST_CODE = 12;

    /**
     * Carries the same three extras as ClassesDetailActivity: eId, courseId and courseName, all
     * unchecked Strings.
     */
    public static Intent buildIntent(Context context, String eId, String courseId, String courseName) {
        Intent intent = new Intent(context, ClassesStudentManagerActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        return intent;
    }

    @Override
    protected Fragment createContentFragment() {
        // Passes the extras Bundle straight to the fragment factory.
        return ClassesStudentManagerFragment.newInstance(getIntent().getExtras());
    }

}
