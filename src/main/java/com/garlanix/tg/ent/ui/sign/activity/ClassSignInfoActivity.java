/*
 * Hosts the class sign-in list in a single-fragment activity; newIntent stores the eId extra, and
 * the fragment is built from the whole extras bundle of the launching intent.
 */
package com.garlanix.tg.ent.ui.sign.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignInfoListFragment;

/**
 * 班级签到列表
 */
public class ClassSignInfoActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context, String eId) {
        Intent intent = new Intent(context, ClassSignInfoActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ClassSignInfoListFragment.newInstance(getIntent().getExtras());
    }

}
