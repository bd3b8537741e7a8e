package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mine.fragment.AddQuestionFragment;

public class AddQuestionActivity extends SingleFragmentActivity {

    /**
     * Starts the activity itself and returns the intent already used. Starting that intent again
     * would launch a second instance.
     */
    public static Intent startAddQuestion(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,AddQuestionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddQuestionFragment.newInstance();
    }
}
