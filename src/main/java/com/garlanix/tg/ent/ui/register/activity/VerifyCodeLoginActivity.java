/*
 * Single-fragment screen hosting VerifyCodeLoginFragment; the guide's exit link returns here.
 */
package com.garlanix.tg.ent.ui.register.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.register.fragment.VerifyCodeLoginFragment;

/**
 * 验证码登录(默认登录页)
 */
public class VerifyCodeLoginActivity extends SingleFragmentActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, VerifyCodeLoginActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // Extras on the launching intent are forwarded to the fragment; the intent from
        // getStartIntent carries none, so getExtras then gives null.
        return VerifyCodeLoginFragment.newInstance(getIntent().getExtras());
    }
}
