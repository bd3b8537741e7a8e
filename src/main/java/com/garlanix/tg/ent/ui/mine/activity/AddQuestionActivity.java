/*
 * Single-fragment screen that shows the add-question fragment; its static helper only builds the
 * launch intent and leaves starting it to the caller.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mine.fragment.AddQuestionFragment;

public class AddQuestionActivity extends SingleFragmentActivity {

    /**
     * The intent for this screen, with CLEAR_TOP; the caller starts it (for a result).
     */
    public static Intent startAddQuestion(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,AddQuestionActivity.class);
        // setFlags leaves CLEAR_TOP as the only flag, so if this screen is already in the task,
        // the activities above it are closed rather than a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddQuestionFragment.newInstance();
    }
}
