/*
 * Opens PCGuideFragment for one live room. buildIntent stores the room id as the only extra, and
 * createFragment passes the extras bundle on as the fragment's arguments.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.PCGuideFragment;

/**
 * Hosts PCGuideFragment (extra "roomId").
 */
public class PCGuideActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PCGuideFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Accepts any Context. A caller that is not an Activity must add FLAG_ACTIVITY_NEW_TASK before
     * starting the intent.
     */
    public static Intent buildIntent(Context context, String roomId) {
        Intent intent = new Intent(context, PCGuideActivity.class);
        intent.putExtra("roomId", roomId);
        return intent;
    }
}
