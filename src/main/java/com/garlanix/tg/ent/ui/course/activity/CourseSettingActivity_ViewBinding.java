/*
 * Wires CourseSettingActivity's six annotated view fields to views under its window's decor view.
 * It attaches debounced click listeners to the add, manage and tip-close views. A missing id, or a
 * view of the wrong type, throws an exception naming the field. unbind nulls the fields and
 * removes all three listeners; a second call throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class CourseSettingActivity_ViewBinding implements Unbinder {
  private CourseSettingActivity target;

  /**
   * Each stored view is kept only so unbind can remove its listener after the target is released.
   */
  private View viewMenuAdd;

  private View viewMenuManager;

  private View viewBtnDeleteLayout;

  @UiThread
  public CourseSettingActivity_ViewBinding(CourseSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSettingActivity_ViewBinding(final CourseSettingActivity target, View source) {
    this.target = target;

    View view;
    // The add and manage views are both fields and click sources, so one lookup serves the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_menu_add, "field 'tvMenuAdd' and method 'onViewClicked'");
    target.tvMenuAdd = Utils.castView(view, R.id.tv_menu_add, "field 'tvMenuAdd'", TextView.class);
    viewMenuAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both toolbar actions call the View-taking onViewClicked, which switches on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_manager, "field 'tvMenuManager' and method 'onViewClicked'");
    target.tvMenuManager = Utils.castView(view, R.id.tv_menu_manager, "field 'tvMenuManager'", TextView.class);
    viewMenuManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
    // Not stored in a field. Only its click is bound, to the no-argument onViewClicked overload
    // that hides the tip.
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_layout, "method 'onViewClicked'");
    viewBtnDeleteLayout = view;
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
    // The local copy lets the null check catch a repeat call while the activity's fields are still
    // cleared through it.
    CourseSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenuAdd = null;
    target.tvMenuManager = null;
    target.toolbar = null;
    target.viewPager = null;
    target.indicator = null;
    target.llTipLayout = null;

    // Removing listeners stops these views from calling back into the activity once it is unbound.
    viewMenuAdd.setOnClickListener(null);
    viewMenuAdd = null;
    viewMenuManager.setOnClickListener(null);
    viewMenuManager = null;
    viewBtnDeleteLayout.setOnClickListener(null);
    viewBtnDeleteLayout = null;
  }
}
