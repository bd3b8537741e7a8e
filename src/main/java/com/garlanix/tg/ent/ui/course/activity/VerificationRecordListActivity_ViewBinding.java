/*
 * Binds VerificationRecordListActivity's views for ButterKnife. The constructor looks up each
 * required view under the given root and assigns it to the activity's fields. tv_ke and tv_member
 * each get a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this, and
 * it may run only once.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.scroll.NoScrollViewPager;

public class VerificationRecordListActivity_ViewBinding implements Unbinder{

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private VerificationRecordListActivity target;

    /**
     * Kept so that unbind can detach the click listeners after the activity fields are nulled.
     */
    private View tvKeView;
    private View tvMemberView;

    @UiThread
    public VerificationRecordListActivity_ViewBinding(VerificationRecordListActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationRecordListActivity_ViewBinding(VerificationRecordListActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
        View view;
        // The same view serves both the tvKe field and the click handler, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_ke, "field 'tvKe' and method 'onViewClicked'");
        target.tvKe = Utils.castView(view, R.id.tv_ke, "field 'tvKe'", TextView.class);
        tvKeView = view;
        // Debouncing drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
        target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
        tvMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vpRecord'", NoScrollViewPager.class);
        target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
        target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationRecordListActivity target = this.target;
        // A second unbind throws. Setting target to null first means a failure later in this
        // method still marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivMainTitle = null;
        target.tvMainTitle = null;
        target.toolbarDivider = null;
        target.tvKe = null;
        target.tvMember = null;
        target.vpRecord = null;
        target.viewLeft = null;
        target.viewRight = null;

        // Removing the listeners releases the references that the forwarding callbacks hold.
        tvKeView.setOnClickListener(null);
        tvKeView = null;
        tvMemberView.setOnClickListener(null);
        tvMemberView = null;
    }
}
