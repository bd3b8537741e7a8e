/*
 * Connects GeneralCourseFragment's view fields and click handler to its layout, layered on the
 * base editor binding. The constructor lets the base bind first, then finds each required view by
 * id and casts it to the field's type. Five views (date text and icon, time text and icon, and the
 * link-classes row) get click listeners that forward to onViewClicked. unbind undoes this in
 * reverse: it clears the fragment's fields, detaches the listeners, then lets the base release its
 * own.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class GeneralCourseFragment_ViewBinding extends BaseCourseProductEditorFragment_ViewBinding {
    /**
     * Set to null by unbind; a second unbind call finds null and throws.
     */
    private GeneralCourseFragment target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View viewStartDate;
    private View viewStartTime;
    private View viewStartDateIcon;
    private View viewStartTimeIcon;
    private View viewConnectClasses;

    @UiThread
    public GeneralCourseFragment_ViewBinding(final GeneralCourseFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has a different type.
        target.edCourseName = Utils.findRequiredViewAsType(source, R.id.ed_course_name, "field 'edCourseName'", EditText.class);
        target.tvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'tvCourseSubject'", TextView.class);
        target.edCourseStudentCount = Utils.findRequiredViewAsType(source, R.id.ed_course_student_count, "field 'edCourseStudentCount'", EditText.class);
        target.llCourseStudent = Utils.findRequiredViewAsType(source, R.id.ll_course_student, "field 'llCourseStudent'", LinearLayout.class);
        // Found and cast in two steps because the same view is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_course_start_date, "field 'tvCourseStartDate' and method 'onViewClicked'");
        target.tvCourseStartDate = Utils.castView(view, R.id.tv_course_start_date, "field 'tvCourseStartDate'", TextView.class);
        viewStartDate = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on
        // the main thread, so a quick double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_course_start_time, "field 'tvCourseStartTime' and method 'onViewClicked'");
        target.tvCourseStartTime = Utils.castView(view, R.id.tv_course_start_time, "field 'tvCourseStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mWeekContainer = Utils.findRequiredViewAsType(source, R.id.fl_course_week, "field 'mWeekContainer'", FrameLayout.class);
        target.edCourseLength = Utils.findRequiredViewAsType(source, R.id.ed_course_length, "field 'edCourseLength'", EditText.class);
        target.edCourseCount = Utils.findRequiredViewAsType(source, R.id.ed_course_count, "field 'edCourseCount'", EditText.class);
        target.tvConnectClasses = Utils.findRequiredViewAsType(source, R.id.tv_connect_classes, "field 'tvConnectClasses'", TextView.class);
        // The icons are bound only for clicks and have no field in the fragment.
        view = Utils.findRequiredView(source, R.id.iv_course_start_date, "method 'onViewClicked'");
        viewStartDateIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_course_start_time, "method 'onViewClicked'");
        viewStartTimeIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_connect_classes, "method 'onViewClicked'");
        viewConnectClasses = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        GeneralCourseFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view references so it no longer holds the view tree after
        // unbinding.
        target.edCourseName = null;
        target.tvCourseSubject = null;
        target.edCourseStudentCount = null;
        target.llCourseStudent = null;
        target.tvCourseStartDate = null;
        target.tvCourseStartTime = null;
        target.mWeekContainer = null;
        target.edCourseLength = null;
        target.edCourseCount = null;
        target.tvConnectClasses = null;

        this.viewStartDate.setOnClickListener(null);
        this.viewStartDate = null;

        this.viewStartTime.setOnClickListener(null);
        this.viewStartTime = null;

        this.viewStartDateIcon.setOnClickListener(null);
        this.viewStartDateIcon = null;

        this.viewStartTimeIcon.setOnClickListener(null);
        this.viewStartTimeIcon = null;

        this.viewConnectClasses.setOnClickListener(null);
        this.viewConnectClasses = null;

        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
