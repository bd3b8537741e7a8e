/*
 * Binds a CourseVerificationActivity's views: built from the activity alone, it searches the
 * window's decor view; each view is looked up once and assigned or wired, and unbind clears those
 * fields and the listener. A binding can be unbound only once; a second unbind throws.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

/**
 * Assigns the activity's toolbar, attribute list and the child's name and parent's phone fields,
 * and routes clicks on btn_verification to onClick. unbind reverses all of it.
 */
public class CourseVerificationActivity_ViewBinding implements Unbinder {

    private CourseVerificationActivity target;

    /**
     * Kept only so unbind can take off the click listener set here.
     */
    private View btnVerificationView;

    @UiThread
    public CourseVerificationActivity_ViewBinding(CourseVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseVerificationActivity_ViewBinding(CourseVerificationActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not that class; the quoted text names the
        // field in the error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLlCourseAttribute = Utils.findRequiredViewAsType(source, R.id.ll_course_attribute, "field 'mLlCourseAttribute'", LinearLayout.class);
        target.mStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'mStudentName'", EditText.class);
        target.mParentPhone = Utils.findRequiredViewAsType(source, R.id.et_parent_phone, "field 'mParentPhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_verification, "method 'onClick'");
        btnVerificationView = view;
        // The debouncing listener drops a tap that comes right after another, so onClick does not
        // run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A null target marks the binding as spent, which the check above uses to reject a later
        // unbind.
        this.target = null;

        target.mToolbar = null;
        target.mLlCourseAttribute = null;
        target.mStudentName = null;
        target.mParentPhone = null;

        btnVerificationView.setOnClickListener(null);
        btnVerificationView = null;
    }
}
