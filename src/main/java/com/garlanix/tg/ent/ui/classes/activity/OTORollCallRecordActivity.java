/*
 * Launches RollCallRecordFragment with title, shopId, courseId and an int classStatus taken from
 * the intent.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.RollCallRecordFragment;

public class OTORollCallRecordActivity extends SingleFragmentActivity {

    /**
     * Starts immediately through context.startActivity with all four extras; classStatus is not
     * range-checked, and without FLAG_ACTIVITY_NEW_TASK the context should be an Activity.
     */
    public static void start(Context context,String title, String shopId, String courseId,int classStatus) {
        Intent intent = new Intent(context, OTORollCallRecordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("shopId", shopId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("classStatus", classStatus);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return RollCallRecordFragment.newInstance(getIntent().getExtras());
    }
}
