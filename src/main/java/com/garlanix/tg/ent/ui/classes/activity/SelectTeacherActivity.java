/*
 * Hosts one of two teacher-selection fragments, chosen by the sortType extra, and passes both the
 * same extras Bundle.
 */
package com.garlanix.tg.ent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.api.classes.model.ClassTeacher;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherFragment;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherSortFragment;

import java.util.ArrayList;

public class SelectTeacherActivity extends SingleFragmentActivity {

    public static final int REQUEST_CODE_EDIT = 11;
    public static final int REQUEST_CODE_SORT = 12;

    /**
     * Values for the teacherType extra; buildIntentWithSort stores whatever int it is given
     * without checking that it is one of these.
     */
    public static final int TEACHER_TYPE_TEACHER = 1;
    public static final int TEACHER_TYPE_ASSISTANT = 2;

    public static Intent buildIntent(Context context, String eId, int teacherType,
                                     String teacherId, ArrayList<ClassTeacher> classTeachers) {
        // Fixes sortType at 1, so this builder always leads to SelectTeacherFragment.
        return buildIntentWithSort(context, eId, teacherType, teacherId, classTeachers, 1);
    }

    public static Intent buildIntentWithSort(Context context, String eId, int teacherType,
                                             String teacherId, ArrayList<ClassTeacher> classTeachers,
                                             int sortType) {
        Intent intent = new Intent(context, SelectTeacherActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("teacherType", teacherType);
        intent.putExtra("teacherId", teacherId);
        // putParcelableArrayListExtra only accepts lists of Parcelable, so ClassTeacher must be
        // Parcelable; a null list is stored as null.
        intent.putParcelableArrayListExtra("classTeachers", classTeachers);
        intent.putExtra("sortType", sortType);
        return intent;
    }


    @Override
    protected Fragment createFragment() {
        // sortType defaults to 1 when absent, so 1 or a missing value selects
        // SelectTeacherFragment, and any other value, for example 2, selects
        // SelectTeacherSortFragment.
        return getIntent().getIntExtra("sortType", 1) == 1 ? SelectTeacherFragment.newInstance(getIntent().getExtras()) : SelectTeacherSortFragment.newInstance(getIntent().getExtras());
    }
}
