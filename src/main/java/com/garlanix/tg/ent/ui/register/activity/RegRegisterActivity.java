/*
 * Single-fragment screen hosting RegRegisterFragment; its start intent carries no extras and the
 * fragment is created without arguments.
 */
package com.garlanix.tg.ent.ui.register.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.register.fragment.RegRegisterFragment;

/**
 * 注册账号
 */
public class RegRegisterActivity extends SingleFragmentActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegRegisterActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // Nothing from the launching intent reaches the fragment; it is built from newInstance
        // alone.
        return RegRegisterFragment.newInstance();
    }
}
