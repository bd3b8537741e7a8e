/*
 * Reuses StudentListFragment for binding students to a course, passing it the intent extras.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragment;

import java.util.ArrayList;

public class ClassesBindStudentActivity extends SingleFragmentActivity{

    public static final int REQUEST_CODE = 13;

    /**
     * Puts eId, courseId and the ids list, and always sets studentType to 1, so the shared list
     * fragment gets a fixed studentType from this entry point; a null ids list is stored as null.
     */
    public static Intent buildIntent(Context context, String eId, String courseId, ArrayList<String> ids) {
        Intent intent = new Intent(context, ClassesBindStudentActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        intent.putStringArrayListExtra("ids", ids);
        intent.putExtra("studentType", 1);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return StudentListFragment.newInstanceFromBundle(getIntent().getExtras());
    }
}
