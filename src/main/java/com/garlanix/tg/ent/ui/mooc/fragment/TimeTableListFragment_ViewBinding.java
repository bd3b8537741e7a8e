/*
 * Butter Knife view binding for TimeTableListFragment. The constructor finds the sort hint and the
 * add button in the source view, stores them in the fragment's fields and routes add-button clicks
 * to onClick. unbind clears those fields and the listener.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class TimeTableListFragment_ViewBinding implements Unbinder {
    private TimeTableListFragment target;

    private View viewAddTimeTable;

    @UiThread
    public TimeTableListFragment_ViewBinding(final TimeTableListFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing view or a view of the wrong type makes Butter Knife throw,
        // with the field named in the message.
        target.mTvTimeTableSortHint = Utils.findRequiredViewAsType(source, R.id.tv_time_table_sort_hint, "field 'mTvTimeTableSortHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_time_table, "field 'mTvAddTimeTable' and method 'onClick'");
        target.mTvAddTimeTable = Utils.castView(view, R.id.tv_add_time_table, "field 'mTvAddTimeTable'", TextView.class);
        // Kept so that unbind can remove the click listener from the same view.
        viewAddTimeTable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeTableListFragment target = this.target;
        // A second unbind fails with IllegalStateException because the first one already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTimeTableSortHint = null;
        target.mTvAddTimeTable = null;

        viewAddTimeTable.setOnClickListener(null);
        viewAddTimeTable = null;
    }
}
