/*
 * Hosts CheckHomeworkFragment with the launching intent's extras as its arguments. The two
 * factories differ only in the mode extra, 1 or 2, and in whether an original homework is added
 * under extra_homework. The mode key here is "mode", not the "extra_mode" key that
 * AssignHomeworkActivity uses.
 */
package com.garlanix.tg.ent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.work.fragment.CheckHomeworkFragment;
import com.garlanix.tg.ent.ui.work.model.Homework;

public class CheckHomeworkActivity extends SingleFragmentActivity {

    public static final int REQUEST_CODE = 113;

    public static Intent createIntent(Context context, String eId, Homework studentWork) {
        Intent i = new Intent(context, CheckHomeworkActivity.class);
        i.putExtra("extra_student_homework", studentWork);
        i.putExtra("eId", eId);
        i.putExtra("mode", 1);
        return i;
    }

    @Override
    protected Fragment createFragment() {
        return CheckHomeworkFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Mode 2 carries the original homework next to studentWork.
     */
    public static Intent createIntent(Context context, String eId, Homework studentWork, Homework originHw) {
        Intent i = new Intent(context, CheckHomeworkActivity.class);
        i.putExtra("extra_student_homework", studentWork);
        i.putExtra("extra_homework", originHw);
        i.putExtra("eId", eId);
        i.putExtra("mode", 2);
        return i;
    }
}
