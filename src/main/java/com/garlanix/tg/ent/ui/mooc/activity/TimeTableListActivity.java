/*
 * Hosts TimeTableListFragment as the single fragment of the screen and builds the launch intent
 * that carries the course id, the eId and the online type to it.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.TimeTableListFragment;

public class TimeTableListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return TimeTableListFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The extra keys here ("courseId", "eId", "onlineType") are the keys the fragment reads from
     * the bundle passed on by createFragment.
     */
    public static Intent createIntent(Context context, String eid, String courseId, int onlineType) {
        Intent intent = new Intent(context, TimeTableListActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("eId", eid);
        intent.putExtra("onlineType", onlineType);
        return intent;
    }

    @Override
    public void finish() {
        // Every exit through finish() reports RESULT_OK, replacing any result set earlier, so the
        // caller can refresh whenever this screen closes.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
