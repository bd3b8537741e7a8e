/*
 * Shows one StudentAttendRecordDetailFragment built from the launching intent's extras.
 * getStartIntent supplies eId and recordId as those extras and returns the intent for the caller
 * to start.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordDetailFragment;

public class StudentAttendRecordDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return StudentAttendRecordDetailFragment.newInstance(getIntent().getExtras());
    }

    public static Intent getStartIntent(Context context, String eId, String recordId) {
        Intent intent = new Intent(context, StudentAttendRecordDetailActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("recordId", recordId);
        return intent;
    }
}
