/*
 * Single-fragment screen hosting TeacherRegistrationFragment, to which it passes the launching
 * intent's extras.
 */
package com.garlanix.tg.ent.ui.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.resume.fragment.TeacherRegistrationFragment;

/**
 * Hosts TeacherRegistrationFragment: registering as a teacher candidate.
 */
public class TeacherRegistrationActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, TeacherRegistrationActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // createIntent adds no extras, so the fragment sees only what a caller adds; with none,
        // getExtras returns null.
        return TeacherRegistrationFragment.newInstance(getIntent().getExtras());
    }
}
