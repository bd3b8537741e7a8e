/*
 * Shows ClassesDetailFragment inside ClassesSingleFragmentActivity, so whether finishing reports
 * RESULT_OK is decided by that base class.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.ui.classes.fragment.ClassesDetailFragment;

public class ClassesDetailActivity extends ClassesSingleFragmentActivity {

    public static final int REQUEST_CODE = 16;

    /**
     * Bundles eId, courseId and courseName; all are Strings, and none is checked for null or
     * empty.
     */
    public static Intent buildIntent(Context context, String eId, String courseId, String courseName) {
        Intent intent = new Intent(context, ClassesDetailActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        return intent;
    }

    @Override
    protected Fragment createContentFragment() {
        return ClassesDetailFragment.newInstance(getIntent().getExtras());
    }
}
