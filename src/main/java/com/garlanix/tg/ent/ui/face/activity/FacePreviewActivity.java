/*
 * Shows one FaceCaptureFragment and hands it the launching intent's extras unchanged.
 * getStartIntent packs the student id, eId, student name and grade under the keys studentId, eId,
 * studentName and grade. start launches that intent directly.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.face.fragment.FaceCaptureFragment;

public class FacePreviewActivity extends SingleFragmentActivity {

    public static Intent getStartIntent(Context context, String eId, String studentId, String studentName,
                                        String grade) {
        Intent intent = new Intent(context, FacePreviewActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("eId", eId);
        intent.putExtra("studentName", studentName);
        intent.putExtra("grade", grade);
        return intent;
    }

    /**
     * Starting from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which
     * getStartIntent does not set.
     */
    public static void start(Context context, String eId, String studentId, String studentName, String grade) {
        context.startActivity(getStartIntent(context, eId, studentId, studentName, grade));
    }

    @Override
    protected Fragment createFragment() {
        return FaceCaptureFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
