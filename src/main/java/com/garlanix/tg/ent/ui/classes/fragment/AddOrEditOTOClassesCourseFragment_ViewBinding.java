/*
 * Binds the fragment's view fields and click handling to an inflated root view, in the ButterKnife
 * pattern. The constructor looks up each view by id, casts it and stores it on the fragment. The
 * logo image and the two teacher labels also get listeners that forward to onViewClicked. unbind
 * clears those fields and listeners and may succeed only once, because it nulls the target and any
 * later call throws.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddOrEditOTOClassesCourseFragment_ViewBinding implements Unbinder {

    private AddOrEditOTOClassesCourseFragment target;

    /**
     * These three views carry click listeners, so they are kept for unbind to detach.
     */
    private View logoView;
    private View mainTeacherView;
    private View secondTeacherView;

    @UiThread
    public AddOrEditOTOClassesCourseFragment_ViewBinding(final AddOrEditOTOClassesCourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_classes_logo, "field 'mIvClassesLogo' and method 'onViewClicked'");
        target.mIvClassesLogo = Utils.castView(view, R.id.iv_classes_logo, "field 'mIvClassesLogo'", ImageView.class);
        logoView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // picker or selector twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without listeners are found and cast in one step and are not kept locally.
        target.mEdClassesName = Utils.findRequiredViewAsType(source, R.id.ed_classes_name, "field 'mEdClassesName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_course_main_teacher, "field 'mTvCourseMainTeacher' and method 'onViewClicked'");
        target.mTvCourseMainTeacher = Utils.castView(view, R.id.tv_course_main_teacher, "field 'mTvCourseMainTeacher'", TextView.class);
        mainTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_second_teacher, "field 'mTvCourseSecondTeacher' and method 'onViewClicked'");
        target.mTvCourseSecondTeacher = Utils.castView(view, R.id.tv_course_second_teacher, "field 'mTvCourseSecondTeacher'", TextView.class);
        secondTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRadioCourseType = Utils.findRequiredViewAsType(source, R.id.radio_course_type, "field 'mRadioCourseType'", RadioGroup.class);
        target.mEtCourseSummary = Utils.findRequiredViewAsType(source, R.id.et_course_summary, "field 'mEtCourseSummary'", EditText.class);
        target.mTvSummaryNum = Utils.findRequiredViewAsType(source, R.id.tv_summary_num, "field 'mTvSummaryNum'", TextView.class);
        target.mRadioCourseInterest = Utils.findRequiredViewAsType(source, R.id.radio_course_interest, "field 'mRadioCourseInterest'", RadioButton.class);
        target.mRadioCourseTutoring = Utils.findRequiredViewAsType(source, R.id.radio_course_tutoring, "field 'mRadioCourseTutoring'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddOrEditOTOClassesCourseFragment target = this.target;
        // A second unbind finds the target already null and fails fast instead of touching
        // released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its layout is torn down.
        target.mIvClassesLogo = null;
        target.mEdClassesName = null;
        target.mTvCourseMainTeacher = null;
        target.mTvCourseSecondTeacher = null;
        target.mRadioCourseType = null;
        target.mEtCourseSummary = null;
        target.mTvSummaryNum = null;
        target.mRadioCourseInterest = null;
        target.mRadioCourseTutoring = null;

        // Listeners are removed before the kept views are dropped, so the views no longer call
        // back into the fragment.
        logoView.setOnClickListener(null);
        logoView = null;
        mainTeacherView.setOnClickListener(null);
        mainTeacherView = null;
        secondTeacherView.setOnClickListener(null);
        secondTeacherView = null;
    }
}
