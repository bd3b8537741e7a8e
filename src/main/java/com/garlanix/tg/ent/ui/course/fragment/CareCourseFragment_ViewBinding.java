/*
 * Extends the base binding with CareCourseFragment's name, student-count and two date views. It
 * also wires four clickable views, the two date text views and their icons, to the fragment's
 * onViewClicked. The text views are stored as fragment fields and are also given listeners. The
 * icons are kept only here, so that unbind() can detach their listeners. unbind() releases this
 * class's part and then calls the base unbind().
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CareCourseFragment_ViewBinding extends BaseCourseProductEditorFragment_ViewBinding {
    /**
     * Kept apart from the base's private target, so this class can check and clear its own binding
     * state.
     */
    private CareCourseFragment target2;

    private View startDateView;
    private View startTimeView;
    private View startDateIconView;
    private View startTimeIconView;

    @UiThread
    public CareCourseFragment_ViewBinding(CareCourseFragment fragment, View source) {
        super(fragment, source);

        this.target2 = fragment;

        fragment.edCourseName = Utils.findRequiredViewAsType(source, R.id.ed_course_name, "field 'edCourseName'", EditText.class);
        fragment.edCourseStudentCount = Utils.findRequiredViewAsType(source, R.id.ed_course_student_count, "field 'edCourseStudentCount'", EditText.class);

        View view;
        // One lookup serves both the field and the click listener, and the description string
        // names both in any error.
        view = Utils.findRequiredView(source, R.id.tv_course_start_date, "field 'tvCourseStartDate' and method 'onViewClicked'");
        fragment.tvCourseStartDate = Utils.castView(view, R.id.tv_course_start_date, "field 'tvCourseStartDate'", TextView.class);
        this.startDateView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_course_start_time, "field 'tvCourseStartTime' and method 'onViewClicked'");
        fragment.tvCourseStartTime = Utils.castView(view, R.id.tv_course_start_time, "field 'tvCourseStartTime'", TextView.class);
        this.startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        // The icons are not fragment fields, so only the method is named in the lookup
        // description.
        view = Utils.findRequiredView(source, R.id.iv_course_start_date, "method 'onViewClicked'");
        this.startDateIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_course_start_time, "method 'onViewClicked'");
        this.startTimeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CareCourseFragment target = this.target2;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind() throws at the check above before it touches any
        // view.
        this.target2 = null;

        target.edCourseName = null;
        target.edCourseStudentCount = null;
        target.tvCourseStartDate = null;
        target.tvCourseStartTime = null;

        // Removing the listener drops the view's reference to the fragment held through the
        // listener.
        this.startDateView.setOnClickListener(null);
        this.startDateView = null;

        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;

        this.startDateIconView.setOnClickListener(null);
        this.startDateIconView = null;

        this.startTimeIconView.setOnClickListener(null);
        this.startTimeIconView = null;

        // Called last, after this class's own fields and listeners are released. The base then
        // clears its seven fields.
        super.unbind();

    }
}
