/*
 * Opens the attendee list for one chapter of a course. buildIntent stores the course id and the
 * chapter id, and createFragment passes all extras on as OnlineCourseUserListFragment's arguments.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseUserListFragment;

/**
 * Hosts OnlineCourseUserListFragment: who attended one lesson ("id") of a course ("courseId").
 */
public class OnlineCourseUserListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return OnlineCourseUserListFragment.newInstance(getIntent().getExtras());
    }

    public static Intent buildIntent(Activity activity, String courseId, String chapterId) {
        Intent intent = new Intent(activity, OnlineCourseUserListActivity.class);
        intent.putExtra("courseId", courseId);
        // The chapter id is stored under the key "id", not "chapterId", and the fragment's
        // arguments carry it under that name.
        intent.putExtra("id", chapterId);
        return intent;
    }
}
