/*
 * Single-fragment screen for the user profile fragment. createIntent builds a plain explicit
 * intent with no flags, and leaving the screen runs the app cache cleaner on the application.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.ui.mine.fragment.UserProfileFragment;

/**
 * 个人中心-个人资料
 */
public class MyInfoActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, MyInfoActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return UserProfileFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, the same order AddOrEditStoreActivity and QuestionActivity
        // use.
        ActivityUtils.AppCacheCleaner.clean(getApplication());
    }
}
