/*
 * Builds the intent that opens the class detail screen and hosts PriraVoDetailFragment, which
 * receives every extra as its arguments.
 */
package com.garlanix.tg.ent.ui.priravo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoDetailFragment;

/**
 * Hosts PriraVoDetailFragment, with the extras passed through unchanged as its arguments.
 */
public class PriraVoDetailActivity extends SingleFragmentActivity {


    /**
     * The teacher name, title, student count and logo are passed along with the ids;
     * AddPriraVoFragment fills them from the class it has just saved.
     */
    public static Intent newIntent(Context context, String eId, String priraVoId, String mainTeacher, String title, int studentCount, String classesLogo) {
        Intent intent = new Intent(context, PriraVoDetailActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("priraVoId", priraVoId);
        intent.putExtra("mainTeacher", mainTeacher);
        intent.putExtra("title", title);
        intent.putExtra("studentCount", studentCount);
        intent.putExtra("classesLogo", classesLogo);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Extras and arguments share their keys, so renaming a key here also means renaming it
        // wherever the arguments are read.
        return PriraVoDetailFragment.newInstance(getIntent().getExtras());
    }
}
