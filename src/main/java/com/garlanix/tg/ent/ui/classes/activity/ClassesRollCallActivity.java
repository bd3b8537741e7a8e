/*
 * Opens ClassesRollCallFragment under ClassesSingleFragmentActivity, with two builders that fill
 * the same nine extras.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.ui.classes.fragment.ClassesRollCallFragment;
import com.garlanix.tg.ent.ui.classes.model.ClassesRollCallInfo;

import java.util.ArrayList;

public class ClassesRollCallActivity extends ClassesSingleFragmentActivity {

    public static Intent buildIntent(Context context, String eId,
                                     String timeTableId, int timeTablePosition, String teacherName) {
        // Delegates with batchMode false, empty strings for title, studentCount and classesLogo,
        // and an empty roll-call list, so no extra is left unset apart from what the caller passes
        // as null.
        return buildIntentWithOptions(context, eId, timeTableId, timeTablePosition, false, "", "", "", teacherName, new ArrayList<>());
    }

    @Override
    protected Fragment createContentFragment() {
        return ClassesRollCallFragment.newInstance(getIntent().getExtras());
    }


    public static Intent buildIntentWithOptions(Context context, String eId,
                                                String timeTableId, int timeTablePosition, boolean batchMode, String title,
                                                String studentCount, String classesLogo, String teacherName,
                                                ArrayList<ClassesRollCallInfo> rollCallList) {
        Intent intent = new Intent(context, ClassesRollCallActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("timeTableId", timeTableId);
        intent.putExtra("timeTablePosition", timeTablePosition);
        // An ArrayList goes in through the Serializable overload of putExtra, so the reader must
        // fetch it as a Serializable, and each ClassesRollCallInfo must serialize for the intent
        // to be delivered.
        intent.putExtra("rollCallList", rollCallList);
        intent.putExtra("batchMode", batchMode);
        intent.putExtra("title", title);
        // studentCount travels as a String, not a number.
        intent.putExtra("studentCount", studentCount);
        intent.putExtra("classesLogo", classesLogo);
        intent.putExtra("teacherName", teacherName);
        return intent;
    }
}
