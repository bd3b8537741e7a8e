/*
 * Binds the toolbar divider view from the given root into the fragment's mToolbarDivider field.
 * unbind clears that field and its own target reference, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ResumeListFragment_ViewBinding implements Unbinder {
    private ResumeListFragment target;

    @UiThread
    public ResumeListFragment_ViewBinding(ResumeListFragment target, View source) {
        this.target = target;

        target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarDivider = null;
    }
}
