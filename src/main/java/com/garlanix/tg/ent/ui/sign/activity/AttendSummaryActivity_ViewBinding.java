/*
 * Wires four views of AttendSummaryActivity's layout into its fields and clears them again; the
 * binder holds the activity until unbind, which may run only once.
 */
package com.garlanix.tg.ent.ui.sign.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AttendSummaryActivity_ViewBinding implements Unbinder {
  private AttendSummaryActivity target;

  @UiThread
  public AttendSummaryActivity_ViewBinding(AttendSummaryActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendSummaryActivity_ViewBinding(AttendSummaryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or has another type, so
    // a layout change shows up at bind time.
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes a second unbind fail at the check
    // above.
    this.target = null;

    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mIndicator = null;
    target.mPager = null;
  }
}
