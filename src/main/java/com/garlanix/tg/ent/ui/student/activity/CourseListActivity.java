/*
 * Hosts CourseListFragment and builds the Intents that open it in one of two modes. Both short
 * factories go through createIntent, which always writes all six extras and uses empty strings for
 * the field a mode leaves out. createFragment passes the extras Bundle on to the fragment.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.student.fragment.CourseListFragment;

@SuppressWarnings("all")
public class CourseListActivity extends SingleFragmentActivity {

    /**
     * Stored under the type extra: 1 for the interest form, 2 for the class form.
     */
    public static final int TYPE_INTEREST = 1;
    public static final int TYPE_CLASS = 2;



    public static Intent createInterestIntent(Context context, String enterpriseId, int productCode,
                                   String studentId) {
        return createIntent(context, enterpriseId, productCode, studentId, "添加兴趣、辅导课程", "", TYPE_INTEREST);
    }

    public static Intent createClassIntent(Context context, String enterpriseId, int productCode,
                                           String classId) {
        return createIntent(context, enterpriseId, productCode, "", "选择班级", classId, TYPE_CLASS);
    }

    public static Intent createIntent(Context context, String enterpriseId, int courseCode,
                                      String studentId, String title, String classId, int type) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("eId", enterpriseId);
        // Key names differ from the parameter names: the course code goes under catalogId and the
        // class id under courseId.
        intent.putExtra("catalogId", courseCode);
        intent.putExtra("studentId", studentId);
        intent.putExtra("courseId", classId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return CourseListFragment.newInstance(getIntent().getExtras());
    }
}
