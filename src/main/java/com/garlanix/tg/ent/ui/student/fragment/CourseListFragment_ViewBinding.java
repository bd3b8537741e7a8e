/*
 * Connects CourseListFragment's tvMainTitle to the tv_main_title view of the given root when
 * constructed and clears it in unbind. Construction fails if that view is missing or not a
 * TextView; a second unbind throws IllegalStateException because the first one nulls the target.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CourseListFragment_ViewBinding implements Unbinder {
    private CourseListFragment target;

    @UiThread
    public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
        this.target = target;

        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMainTitle = null;
    }
}
