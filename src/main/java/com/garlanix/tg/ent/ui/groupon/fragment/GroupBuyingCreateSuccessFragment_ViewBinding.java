/*
 * Connects GroupBuyingCreateSuccessFragment to its inflated layout for ButterKnife. The
 * constructor finds each bound id in the source view and assigns it to the matching fragment
 * field. It then attaches a debouncing click listener on btn_invite that calls onViewClicked.
 * unbind reverses this once, nulling the fields and detaching the listener, and fails if called
 * again.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class GroupBuyingCreateSuccessFragment_ViewBinding implements Unbinder {
    private GroupBuyingCreateSuccessFragment target;

    /**
     * Kept so unbind can remove the click listener from the invite button.
     */
    private View inviteView;

    @UiThread
    public GroupBuyingCreateSuccessFragment_ViewBinding(final GroupBuyingCreateSuccessFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout
        // must contain each of these views.
        target.mLlGrouponDetail = Utils.findRequiredViewAsType(source, R.id.ll_groupon_detail, "field 'mLlGrouponDetail'", LinearLayout.class);
        target.mLlMembers = Utils.findRequiredViewAsType(source, R.id.ll_members, "field 'mLlMembers'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'mCourseCover'", ImageView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
        target.mDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mDiscountPrice'", TextView.class);
        target.mProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'mProductInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
        inviteView = view;
        // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap does
        // not open two invite dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyingCreateSuccessFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlGrouponDetail = null;
        target.mLlMembers = null;
        target.mToolbar = null;
        target.mCourseCover = null;
        target.mCourseName = null;
        target.mDiscountPrice = null;
        target.mProductInfo = null;

        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
