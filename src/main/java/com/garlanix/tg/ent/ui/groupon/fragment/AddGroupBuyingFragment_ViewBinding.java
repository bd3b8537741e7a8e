/*
 * Connects AddGroupBuyingFragment's annotated view fields and click handler to views found under a
 * given root view, and undoes all of it in unbind. The constructor first assigns every field. For
 * each of the seven clickable views, it then stores the view and installs a debouncing listener
 * that forwards to onViewClicked. The stored references exist so unbind can detach those listeners
 * later. unbind can run only once, because it clears target before doing anything else.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddGroupBuyingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. It also serves as the marker that detects a second unbind.
   */
  private AddGroupBuyingFragment target;

  /**
   * This and the six view fields below are kept only so unbind can remove their click listeners.
   */
  private View selectCourseView;

  private View groupBuyingPriceView;

  private View startTimeView;

  private View endTimeView;

  private View autoGroupHelpView;

  private View robotHelpView;

  private View couponHelpView;

  @UiThread
  public AddGroupBuyingFragment_ViewBinding(final AddGroupBuyingFragment target, View source) {
    this.target = target;

    View view;
    target.mEtGroupBuyingName = Utils.findRequiredViewAsType(source, R.id.et_groupon_name, "field 'mEtGroupBuyingName'", EditText.class);
    target.mTvGroupBuyingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_groupon_start_time, "field 'mTvGroupBuyingStartTime'", TextView.class);
    target.mTvGroupBuyingEndTime = Utils.findRequiredViewAsType(source, R.id.tv_groupon_end_time, "field 'mTvGroupBuyingEndTime'", TextView.class);
    target.mEtActiveTime = Utils.findRequiredViewAsType(source, R.id.et_active_time, "field 'mEtActiveTime'", EditText.class);
    target.mEtPeopleCount = Utils.findRequiredViewAsType(source, R.id.et_people_count, "field 'mEtPeopleCount'", EditText.class);
    target.mParentGrouponSwitch = Utils.findRequiredViewAsType(source, R.id.parent_groupon_switch, "field 'mParentGrouponSwitch'", SwitchCompat.class);
    target.mUserCouponSwitch = Utils.findRequiredViewAsType(source, R.id.user_coupon_switch, "field 'mUserCouponSwitch'", SwitchCompat.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvGroupBuyingPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_buying_price, "field 'mTvGroupBuyingPrice'", TextView.class);
    target.mTvUsageFee = Utils.findRequiredViewAsType(source, R.id.tv_usage_fee, "field 'mTvUsageFee'", TextView.class);
    target.mGroupBuyingMeals = Utils.findRequiredViewAsType(source, R.id.rl_group_buying_meals, "field 'mGroupBuyingMeals'", RelativeLayout.class);
    target.mTvGroupBuyingMealPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_buying_meal_price, "field 'mTvGroupBuyingMealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_course, "method 'onViewClicked'");
    selectCourseView = view;
    // All seven listeners filter out rapid repeated clicks, then pass the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_buying_price, "method 'onViewClicked'");
    groupBuyingPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto_group_help, "method 'onViewClicked'");
    autoGroupHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_robot_help, "method 'onViewClicked'");
    robotHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_help, "method 'onViewClicked'");
    couponHelpView = view;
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
    AddGroupBuyingFragment target = this.target;
    // A second call fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view hierarchy is gone.
    target.mEtGroupBuyingName = null;
    target.mTvGroupBuyingStartTime = null;
    target.mTvGroupBuyingEndTime = null;
    target.mEtActiveTime = null;
    target.mEtPeopleCount = null;
    target.mParentGrouponSwitch = null;
    target.mUserCouponSwitch = null;
    target.mToolbar = null;
    target.mTvCourseName = null;
    target.mTvGroupBuyingPrice = null;
    target.mTvUsageFee = null;
    target.mGroupBuyingMeals = null;
    target.mTvGroupBuyingMealPrice = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the fragment.
    selectCourseView.setOnClickListener(null);
    selectCourseView = null;
    groupBuyingPriceView.setOnClickListener(null);
    groupBuyingPriceView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    autoGroupHelpView.setOnClickListener(null);
    autoGroupHelpView = null;
    robotHelpView.setOnClickListener(null);
    robotHelpView = null;
    couponHelpView.setOnClickListener(null);
    couponHelpView = null;
  }
}
