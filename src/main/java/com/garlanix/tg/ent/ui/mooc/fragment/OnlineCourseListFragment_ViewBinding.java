/*
 * Attaches debounced click listeners to the open-live and open-PC buttons, both forwarding to the
 * fragment's onViewClicked, and detaches them on unbind. No fragment fields are bound, so unbind
 * only clears this binder's own view references, and a second call throws.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class OnlineCourseListFragment_ViewBinding implements Unbinder {
    private OnlineCourseListFragment target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View openLiveView;

    private View openPcView;

    @UiThread
    public OnlineCourseListFragment_ViewBinding(OnlineCourseListFragment target, View source) {
        this.target = target;

        View view;
        // Both buttons are required; a missing id throws here.
        view = Utils.findRequiredView(source, R.id.tv_btn_open_live, "method 'onViewClicked'");
        openLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_open_pc, "method 'onViewClicked'");
        openPcView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners releases the anonymous listeners that capture the fragment.
        openLiveView.setOnClickListener(null);
        openLiveView = null;
        openPcView.setOnClickListener(null);
        openPcView = null;
    }
}
