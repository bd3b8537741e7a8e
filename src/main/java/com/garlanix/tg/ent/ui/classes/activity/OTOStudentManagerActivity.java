/*
 * Launches AddRemoveStudentFragment for a shopId and classesId, with an int type passed through
 * untouched.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.AddRemoveStudentFragment;

public class OTOStudentManagerActivity extends SingleFragmentActivity {

    /**
     * Starts right away rather than returning an intent, so callers get no result back from this
     * entry point.
     */
    public static void start(Context context, String shopId, String classesId, int type) {
        Intent intent = new Intent(context, OTOStudentManagerActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("classesId", classesId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return AddRemoveStudentFragment.newInstance(getIntent().getExtras());
    }
}
