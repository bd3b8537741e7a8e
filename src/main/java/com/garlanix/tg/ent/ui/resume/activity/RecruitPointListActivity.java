/*
 * Single-fragment screen hosting RecruitPointListFragment, to which it passes the launching
 * intent's extras.
 */
package com.garlanix.tg.ent.ui.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.resume.fragment.RecruitPointListFragment;

/**
 * Hosts RecruitPointListFragment: buying recruit points.
 */
public class RecruitPointListActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, RecruitPointListActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // createIntent adds no extras; anything a caller adds reaches the fragment, and with none
        // getExtras returns null.
        return RecruitPointListFragment.newInstance(getIntent().getExtras());
    }
}
