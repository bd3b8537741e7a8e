/*
 * Shows one attendance-record list fragment and hands it the launching intent's extras unchanged.
 * getStartIntent builds the intent that carries the eId extra, and the caller must start it.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.face.fragment.AttendRecordListFragment;

public class AttendRecordActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return AttendRecordListFragment.newInstance(getIntent().getExtras());
    }

    public static Intent getStartIntent(Context context, String eId) {
        Intent intent = new Intent(context, AttendRecordActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }
}
