/*
 * Hosts the notification settings screen in a single fragment. createIntent builds an explicit
 * Intent with no extras. onDestroy first tells UnreadManager that unread state may have changed,
 * then clears the app cache.
 */
package com.garlanix.tg.ent.ui.notify.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;

import app.conversation.unread.UnreadManager;
import notify.ui.NotifySettingFragment;

/**
 * 功    能: 通知设置
 */
public class NotifySettingActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifySettingActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return NotifySettingFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This fires on every destroy, whether or not any setting was changed on the screen.
        UnreadManager.getInstance().onUnreadChanged();
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
