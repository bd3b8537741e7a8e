/*
 * Connects CourseDetailFragment's view fields and click handler to a root view under ButterKnife's
 * Unbinder contract. The constructor looks up each view by id and assigns it to the matching
 * fragment field, then wires the course detail text view to onViewClicked. unbind reverses this
 * and may run only once.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private CourseDetailFragment target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View viewCourseDetail;

    @UiThread
    public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has the wrong type, so the layout must contain all of these ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
        target.tvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'tvCourseStatus'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCourseFee = Utils.findRequiredViewAsType(source, R.id.tv_course_fee, "field 'tvCourseFee'", TextView.class);
        target.mAttributeList = Utils.findRequiredViewAsType(source, R.id.attribute_list, "field 'mAttributeList'", RecyclerView.class);
        target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.llHasStudent = Utils.findRequiredViewAsType(source, R.id.ll_has_student, "field 'llHasStudent'", LinearLayout.class);
        target.llEmptyStudent = Utils.findRequiredViewAsType(source, R.id.ll_empty_student, "field 'llEmptyStudent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_course_detail, "method 'onViewClicked'");
        viewCourseDetail = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid
        // repeated taps on the detail text reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailFragment target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.toolbar = null;
        target.ivCourseImage = null;
        target.tvCourseStatus = null;
        target.tvCourseTitle = null;
        target.tvCourseFee = null;
        target.mAttributeList = null;
        target.rvStudentList = null;
        target.viewBg = null;
        target.llHasStudent = null;
        target.llEmptyStudent = null;

        // Removing the listener stops the old view from calling back into the fragment.
        viewCourseDetail.setOnClickListener(null);
        viewCourseDetail = null;
    }
}
