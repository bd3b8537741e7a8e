package com.garlanix.tg.ent.ui.dynamic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.dynamic.fragment.DailyFeedbackEditorFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.ForthwithTrendsEditorFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.TaskReviewEditorFragment;

/**
 * Hosts one of the three trend editors (a trend, a daily feedback, a homework review) for the
 * store "eId"; the extras go to the editor as its arguments.
 */
public class TrendsEditorActivity extends SingleFragmentActivity {

    private static final int EDITOR_FORTHWITH = 1;
    private static final int EDITOR_DAILY_FEEDBACK = 2;
    private static final int EDITOR_TASK_REVIEW = 3;

    public static void startForthwith(Context context, String eId) {
        start(context, eId, EDITOR_FORTHWITH);
    }

    public static void startDailyFeedback(Context context, String eId) {
        start(context, eId, EDITOR_DAILY_FEEDBACK);
    }

    public static void startTaskReview(Context context, String eId) {
        start(context, eId, EDITOR_TASK_REVIEW);
    }

    private static void start(Context context, String eId, int editor) {
        Intent intent = new Intent(context, TrendsEditorActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("editor", editor);
        // the trends screen switches to the published trend's tab on the result (request code 1)
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected Fragment createFragment() {
        int editor = getIntent().getIntExtra("editor", EDITOR_FORTHWITH);
        if (editor == EDITOR_DAILY_FEEDBACK) {
            return DailyFeedbackEditorFragment.newInstance(getIntent().getExtras());
        } else if (editor == EDITOR_TASK_REVIEW) {
            return TaskReviewEditorFragment.newInstance(getIntent().getExtras());
        }
        return ForthwithTrendsEditorFragment.newInstance(getIntent().getExtras());
    }
}
