/*
 * Connects AddStudentCourseActivity's fields and click handler to views under a root view. It
 * looks up the toolbar menu text, the toolbar and the course-type container, and sends clicks on
 * the menu text and the no-add-now view to onViewClicked through debounced listeners. Both
 * clickable views are kept in fields so unbind can detach their listeners and clear every
 * reference.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddStudentCourseActivity_ViewBinding implements Unbinder {
    private AddStudentCourseActivity target;

    private View view2131298780;
    private View view2131298571;

    @UiThread
    public AddStudentCourseActivity_ViewBinding(AddStudentCourseActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddStudentCourseActivity_ViewBinding(final AddStudentCourseActivity target, View source) {
        this.target = target;

        View view;
        // Each description string goes into the exception raised when a required view cannot be
        // found or cast.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_menu, "field 'tvToolbarMenu' and method 'onViewClicked'");
        target.tvToolbarMenu = Utils.castView(view, R.id.tv_toolbar_menu, "field 'tvToolbarMenu'", TextView.class);
        view2131298780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llCourseType = Utils.findRequiredViewAsType(source, R.id.ll_course_type, "field 'llCourseType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_no_add_now, "method 'onViewClicked'");
        view2131298571 = view;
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
        AddStudentCourseActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarMenu = null;
        target.toolbar = null;
        target.llCourseType = null;

        view2131298780.setOnClickListener(null);
        view2131298780 = null;
        view2131298571.setOnClickListener(null);
        view2131298571 = null;
    }
}
