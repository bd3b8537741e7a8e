/*
 * Hosts a single TeacherBusinessCardFragment. createIntent adds no extras, so a screen started
 * through it hands the fragment null extras.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.im.fragment.TeacherBusinessCardFragment;

public class ContactListActivity extends SingleFragmentActivity {

    /**
     * Only the target class is set; callers must add any extras the fragment needs.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ContactListActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return TeacherBusinessCardFragment.newInstance(getIntent().getExtras());
    }
}
