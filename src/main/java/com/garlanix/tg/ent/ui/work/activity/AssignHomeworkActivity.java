/*
 * Hosts AssignHomeworkFragment and gives it every extra of the starting intent as its arguments.
 * The static factories fill in the class id, the mode and an optional homework for the fragment to
 * read.
 */
package com.garlanix.tg.ent.ui.work.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.work.fragment.AssignHomeworkFragment;
import com.garlanix.tg.ent.ui.work.model.Homework;

public class AssignHomeworkActivity extends SingleFragmentActivity {

    /**
     * WorkManagerActivity opens this screen for editing with this code and checks for it again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 145;


    public static Intent createIntent(Context context, String classId) {
        return createIntent(context, classId, 1, null);
    }

    public static Intent createIntent(Context context, String classId, int mode, Homework homework) {
        Intent intent = new Intent(context, AssignHomeworkActivity.class);
        intent.putExtra("eId", classId);

        // The mode is kept only when a homework is given. For example, createIntent(ctx, id, 2,
        // null) still stores mode 1.
        if (homework != null) {
            intent.putExtra("extra_mode", mode);
            intent.putExtra("extra_homework", homework);
        } else {
            intent.putExtra("extra_mode", 1);
        }


        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AssignHomeworkFragment.newInstance(getIntent().getExtras());
    }

}
