/*
 * Opens the detail page of a recommended course. buildIntent stores the store id and the course
 * id, and createFragment forwards the whole extras bundle as RecommendCourseDetailFragment's
 * arguments.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseDetailFragment;

/**
 * Hosts RecommendCourseDetailFragment (extras "eId", "courseId").
 */
public class RecommendCourseActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // The bundle is passed as it is. When the screen is started through buildIntent, it always
        // holds both keys.
        return RecommendCourseDetailFragment.newInstance(getIntent().getExtras());
    }

    public static Intent buildIntent(Activity activity, String eId, String courseId) {
        Intent intent = new Intent(activity, RecommendCourseActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        return intent;
    }
}
