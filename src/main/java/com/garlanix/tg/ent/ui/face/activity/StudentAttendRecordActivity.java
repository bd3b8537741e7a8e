/*
 * Shows one StudentAttendRecordListFragment and hands it the launching intent's extras unchanged.
 * getStartIntent packs the eId, studentId and studentName extras that become the fragment's
 * arguments, and the caller starts that intent.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordListFragment;

public class StudentAttendRecordActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return StudentAttendRecordListFragment.newInstance(getIntent().getExtras());
    }

    public static Intent getStartIntent(Context context, String eId,
                                        String studentId, String studentName) {
        Intent intent = new Intent(context, StudentAttendRecordActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("studentId", studentId);
        intent.putExtra("studentName", studentName);
        return intent;
    }
}
