/*
 * Single-fragment screen hosting ResumeListFragment, to which it passes the launching intent's
 * extras.
 */
package com.garlanix.tg.ent.ui.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.resume.fragment.ResumeListFragment;

/**
 * Hosts ResumeListFragment: browsing resumes (the home menu entry).
 */
public class ResumeListActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ResumeListActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // createIntent adds no extras; anything a caller adds reaches the fragment, and with none
        // getExtras returns null.
        return ResumeListFragment.newInstance(getIntent().getExtras());
    }
}
