/*
 * Single-fragment screen whose start intent carries an int under the key "type"; the fragment
 * receives the intent's whole extras bundle.
 */
package com.garlanix.tg.ent.ui.register.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.register.fragment.RegForgetPasswordFragment;

/**
 * 忘记密码(type 1) / 修改弱密码(type 2)
 */
public class RegForgetPasswordActivity extends SingleFragmentActivity {

    public static Intent getStartIntent(Context context, int type) {
        Intent intent = new Intent(context, RegForgetPasswordActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Forwarding getExtras is what lets the "type" set by getStartIntent reach the fragment.
        return RegForgetPasswordFragment.newInstance(getIntent().getExtras());
    }
}
