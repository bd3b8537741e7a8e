/*
 * Binds SelectChildActivity's toolbar, tab indicator, pager and footer count views, and routes
 * clicks on the all-students and OK buttons to its onViewClicked. Neither clickable view is
 * assigned to an activity field. They are held here only so unbind can remove their listeners
 * again.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Description：选择学员
 */

public class SelectChildActivity_ViewBinding implements Unbinder {
    private SelectChildActivity target;

    private View allStudentView;
    private View okView;

    @UiThread
    public SelectChildActivity_ViewBinding(SelectChildActivity target) {
        // Looks views up from the decor view, which requires the content view to be set first;
        // onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChildActivity_ViewBinding(final SelectChildActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent or has a different view class, naming
        // the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
        target.ivSelectedNum = Utils.findRequiredViewAsType(source, R.id.iv_selected_num, "field 'ivSelectedNum'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_all_student, "method 'onViewClicked'");
        allStudentView = view;
        // Debouncing ignores further clicks until the re-enable step posted by the first click has
        // run, so a double tap on OK returns the result once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onViewClicked'");
        okView = view;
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
        SelectChildActivity target = this.target;
        // Unbinding twice throws rather than repeating the teardown.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views; the activity must not use them after unbind.
        target.toolbar = null;
        target.indicator = null;
        target.viewPager = null;
        target.tvSelectedCount = null;
        target.ivSelectedNum = null;

        // Removing the listeners breaks the links from the views back to the activity.
        allStudentView.setOnClickListener(null);
        allStudentView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
