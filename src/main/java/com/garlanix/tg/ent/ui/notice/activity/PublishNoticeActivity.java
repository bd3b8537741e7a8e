/*
 * Hosts the notice editor. createIntent puts the caller's eId into the launch Intent, and
 * createFragment passes all launch extras to PublishNoticeFragment as its arguments, which
 * readArguments then reads back.
 */
package com.garlanix.tg.ent.ui.notice.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.notice.fragment.PublishNoticeFragment;

public class PublishNoticeActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String eId) {
        Intent intent = new Intent(context, PublishNoticeActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return PublishNoticeFragment.newInstance(getIntent().getExtras());
    }
}
