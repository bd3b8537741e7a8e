/*
 * Opens the authorization-login confirmation screen. createIntent stores the oauthNumber string as
 * an extra, and createFragment hands all extras to OauthLoginFragment, which reads that number
 * back from its arguments.
 */
package com.garlanix.tg.ent.ui.oauth.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.oauth.fragment.OauthLoginFragment;

/**
 * 功    能: 授权登录
 */
public class OauthLoginActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, String oauthNumber) {
        Intent intent = new Intent(context, OauthLoginActivity.class);
        intent.putExtra("oauthNumber", oauthNumber);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return OauthLoginFragment.newInstance(getIntent().getExtras());
    }

}
