package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseDetailFragment;

/**
 * Hosts OnlineCourseDetailFragment; the extras "courseId" and "eId" are its arguments.
 */
public class OnlineCourseDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return OnlineCourseDetailFragment.newInstance(getIntent().getExtras());
    }

    public static Intent buildIntent(Context context, String eId, String courseId) {
        Intent intent = new Intent(context, OnlineCourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    public void finish() {
        // The course may have been edited or put on/off here, so the list reloads.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
