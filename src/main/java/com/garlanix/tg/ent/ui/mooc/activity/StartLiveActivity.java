/*
 * Hosts StartLiveFragment as the single fragment of the screen and builds the launch intent that
 * carries the live room id to it.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.StartLiveFragment;

public class StartLiveActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // The fragment receives the whole extras bundle, so it reads the room under the "roomId"
        // key written by createIntent.
        return StartLiveFragment.newInstance(getIntent().getExtras());
    }

    public static Intent createIntent(Context context, String liveRoomId) {
        Intent intent = new Intent();
        intent.setClass(context, StartLiveActivity.class);
        intent.putExtra("roomId", liveRoomId);
        return intent;
    }
}
