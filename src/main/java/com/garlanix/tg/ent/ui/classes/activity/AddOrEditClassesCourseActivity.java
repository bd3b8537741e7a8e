/*
 * Hosts AddOrEditClassesCourseFragment, handing it the launching intent's extras.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditClassesCourseFragment;

public class AddOrEditClassesCourseActivity extends SingleFragmentActivity {

    public static final int REQUEST_CODE = 11;

    /**
     * Builds an intent with only eId, so the fragment receives no courseId extra.
     */
    public static Intent buildIntent(Context context, String eId) {
        Intent intent = new Intent(context, AddOrEditClassesCourseActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    /**
     * Adds courseId to the eId extra, so the fragment gets both.
     */
    public static Intent buildIntentWithCourse(Context context, String eId, String courseId) {
        Intent intent = new Intent(context, AddOrEditClassesCourseActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Passes the whole extras Bundle; it is non-null when the activity is launched through
        // either builder, since both put eId.
        return AddOrEditClassesCourseFragment.newInstance(getIntent().getExtras());
    }
}
