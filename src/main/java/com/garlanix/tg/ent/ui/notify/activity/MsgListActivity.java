/*
 * Hosts the push-message list screen. createIntent puts a type and a title into the launching
 * Intent, and createFragment passes those extras unchanged to PushListFragment. onDestroy clears
 * the app cache once the activity is torn down.
 */
package com.garlanix.tg.ent.ui.notify.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;

import app.push.view.PushListFragment;

public class MsgListActivity extends SingleFragmentActivity {
    public static Intent createIntent(Context context, int type, String title) {
        Intent intent = new Intent();
        intent.setClass(context, MsgListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // When the activity is started through createIntent, the bundle always holds both extras.
        return PushListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the activity's own teardown completes before the
        // cache is cleared.
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
