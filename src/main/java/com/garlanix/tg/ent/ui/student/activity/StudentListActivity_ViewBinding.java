/*
 * Binds StudentListActivity's indicator, pager, toolbar and menu text to views found under a root
 * view, and sends menu clicks to onViewClicked. It has no search views to bind. unbind nulls the
 * fields and detaches the listener.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.view.View;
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

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  private View tvMenuView;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // Defaults to the window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the view is missing or has another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_manager, "field 'tvMenuManager' and method 'onViewClicked'");
    target.tvMenuManager = Utils.castView(view, R.id.tv_menu_manager, "field 'tvMenuManager'", TextView.class);
    tvMenuView = view;
    // Taps that arrive before the previous one has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.toolbar = null;
    target.tvMenuManager = null;

    // Detaching the listener drops its reference to the activity.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
  }
}
