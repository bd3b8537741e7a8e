/*
 * Single-fragment screen hosting RegLoginFragment; its start intent carries no extras and the
 * fragment is created without arguments.
 */
package com.garlanix.tg.ent.ui.register.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.register.fragment.RegLoginFragment;

/**
 * 密码登录
 */
public class RegLoginActivity extends SingleFragmentActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegLoginActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // Intent extras are not forwarded here, unlike the register screens that pass getExtras.
        return RegLoginFragment.newInstance();
    }
}
