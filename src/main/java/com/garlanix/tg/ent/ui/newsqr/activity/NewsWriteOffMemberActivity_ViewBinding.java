/*
 * Links NewsWriteOffMemberActivity to its layout with ButterKnife. The constructor looks up five
 * views by id, stores them in the activity's fields and installs a click listener on tv_write_off.
 * unbind may only follow construction, and only once.
 */
package com.garlanix.tg.ent.ui.newsqr.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

/**
 * Assigns the activity's toolbar, card info and form fields and routes clicks on tv_write_off to
 * onWriteOffClick. unbind reverses all of it.
 */
public class NewsWriteOffMemberActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null once unbind has run, and that null is how a second unbind is detected.
     */
    private NewsWriteOffMemberActivity target;

    /**
     * Kept only so unbind can detach the listener set on it.
     */
    private View tvWriteOffView;

    @UiThread
    public NewsWriteOffMemberActivity_ViewBinding(NewsWriteOffMemberActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsWriteOffMemberActivity_ViewBinding(NewsWriteOffMemberActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field or method in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'mCouponInfo'", TextView.class);
        target.mActualPrice = Utils.findRequiredViewAsType(source, R.id.et_actual_price, "field 'mActualPrice'", EditText.class);
        target.mChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'mChildName'", EditText.class);
        target.mParentPhone = Utils.findRequiredViewAsType(source, R.id.et_parent_phone, "field 'mParentPhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_write_off, "method 'onWriteOffClick'");
        tvWriteOffView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts after a click, so a quick double tap calls onWriteOffClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWriteOffClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsWriteOffMemberActivity target = this.target;
        // A second unbind fails loudly here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mCouponInfo = null;
        target.mActualPrice = null;
        target.mChildName = null;
        target.mParentPhone = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        tvWriteOffView.setOnClickListener(null);
        tvWriteOffView = null;
    }
}
