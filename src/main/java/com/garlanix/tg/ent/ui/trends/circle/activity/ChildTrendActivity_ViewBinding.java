/*
 * Connects ChildTrendActivity to its layout: six view fields are looked up and assigned, and
 * clicks on rl_notify and iv_publish are routed to onViewClicked. unbind undoes all of this and
 * can run only once.
 */
package com.garlanix.tg.ent.ui.trends.circle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.ent.R;

public class ChildTrendActivity_ViewBinding implements Unbinder {
  private ChildTrendActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View rlNotifyView;

  private View ivPublishView;

  @UiThread
  public ChildTrendActivity_ViewBinding(ChildTrendActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildTrendActivity_ViewBinding(final ChildTrendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvNotifyNum = Utils.findRequiredViewAsType(source, R.id.tv_notify_num, "field 'mTvNotifyNum'", TextView.class);
    // mNotifyDot is a plain View, so no type check is needed.
    target.mNotifyDot = Utils.findRequiredView(source, R.id.notify_dot, "field 'mNotifyDot'");
    view = Utils.findRequiredView(source, R.id.rl_notify, "method 'onViewClicked'");
    rlNotifyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTrendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.mTvNotifyNum = null;
    target.mNotifyDot = null;

    // Clearing the listeners drops the references they hold to the activity.
    rlNotifyView.setOnClickListener(null);
    rlNotifyView = null;
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
