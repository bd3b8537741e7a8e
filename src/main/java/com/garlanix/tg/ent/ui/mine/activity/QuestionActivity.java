/*
 * Single-fragment screen for the question fragment. Its helper returns a CLEAR_TOP intent for the
 * caller to start, and destroying the screen runs the app cache cleaner on the application.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.ui.mine.fragment.QuestionFragment;

public class QuestionActivity extends SingleFragmentActivity {

    /**
     * The intent for this screen, with CLEAR_TOP; the caller starts it.
     */
    public static Intent startQuestion(Context context) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.setClass(context, QuestionActivity.class);
        // setFlags drops any other flags, so CLEAR_TOP alone decides how an existing instance in
        // the task is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return QuestionFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
