/*
 * Connects StudentGroupListFragment's sidebar and letter-preview fields to the sidebar and
 * tv_showchar views of the given root, failing if either is missing or of the wrong type. unbind
 * nulls both fields and drops the target, so it may be called only once.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.view.SideBar;

public class StudentGroupListFragment_ViewBinding implements Unbinder {
    private StudentGroupListFragment target;

    @UiThread
    public StudentGroupListFragment_ViewBinding(StudentGroupListFragment target, View source) {
        this.target = target;

        target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
        target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentGroupListFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSidebar = null;
        target.mTvShowchar = null;
    }
}
