package com.garlanix.tg.ent.ui.mooc.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.session.StoreManager;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.mooc.fragment.InviteStudentFragment;

/**
 * Hosts InviteStudentFragment; extras "roomId", "title" and "eId" (the current store) are its arguments.
 */
public class InviteStudentActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return InviteStudentFragment.newInstance(getIntent().getExtras());
    }

    /**
     * title: the live room's share title, sent as the invite message's title.
     */
    public static Intent buildIntent(Activity activity, String roomId, String title) {
        Intent intent = new Intent(activity, InviteStudentActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title", title);
        // The fragment sends eId as the shop id of the invite list.
        intent.putExtra("eId", "" + StoreManager.getInstance().getCurrentStoreId());
        return intent;
    }
}
