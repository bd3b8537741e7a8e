/*
 * Hosts the notice list screen. createIntent packs the caller's eId into the launch Intent, and
 * createFragment passes all launch extras on as the fragment's arguments, where NoticeListFragment
 * reads eId back in onBeforeInflate.
 */
package com.garlanix.tg.ent.ui.notice.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.notice.fragment.NoticeListFragment;

public class NoticeManagerActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String eId) {
        Intent intent = new Intent(context, NoticeManagerActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return NoticeListFragment.newInstance(getIntent().getExtras());
    }
}
