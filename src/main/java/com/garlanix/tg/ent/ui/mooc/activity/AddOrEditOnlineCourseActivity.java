package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditOnlineCourseFragment;

/**
 * Hosts AddOrEditOnlineCourseFragment (extras "subjectType", "onlineType", "eId", "courseId").
 */
public class AddOrEditOnlineCourseActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Bundle extras = getIntent().getExtras();
        return AddOrEditOnlineCourseFragment.newInstance(extras == null ? new Bundle() : extras);
    }

    /**
     * Edits an existing course; its types come from the course detail.
     */
    public static Intent buildCourseIntent(Activity activity, String eId, String courseId) {
        Intent intent = new Intent(activity, AddOrEditOnlineCourseActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    /**
     * Creates a course of the given online type (Constants.COURSE_RECORD / COURSE_LIVE) and
     * subject type (Constants.TYPE_COACH / TYPE_INTEREST).
     */
    public static Intent buildCreateIntent(Activity activity, String eId, int onlineType, int subjectType) {
        Intent intent = new Intent(activity, AddOrEditOnlineCourseActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("onlineType", onlineType);
        intent.putExtra("subjectType", subjectType);
        return intent;
    }
}
