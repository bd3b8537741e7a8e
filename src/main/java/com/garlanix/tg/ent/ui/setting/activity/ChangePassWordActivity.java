package com.garlanix.tg.ent.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.api.login.UserInfo;
import com.garlanix.tg.ent.ui.setting.fragment.ChangeEntPasswordFirstStepFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangePasswordFirstStepFragment;

import app.session.SessionManager;
import app.storage.LocalStorage;

/**
 * 修改密码: step one (SMS code) in R.id.fragmentContainer, which step one replaces with step two.
 * An account whose login name is not the user's own phone (an enterprise account) gets the
 * enterprise step one, which shows both.
 */
public class ChangePassWordActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePassWordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_word);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, createFirstStep(), "ChangePasswordFirstStepFragment")
                    .commit();
        }
    }

    private Fragment createFirstStep() {
        String account = LocalStorage.getInstance().getString("phoneNumber");
        UserInfo user = SessionManager.getInstance().getUserInfo();
        String phone = user == null ? null : user.getPhone();
        if (TextUtils.isEmpty(phone) || TextUtils.equals(account, phone)) {
            return ChangePasswordFirstStepFragment.newInstance();
        }
        return ChangeEntPasswordFirstStepFragment.newInstance();
    }
}
