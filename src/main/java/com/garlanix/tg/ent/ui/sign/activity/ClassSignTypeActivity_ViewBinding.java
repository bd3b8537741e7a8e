/*
 * Finds the five views of ClassSignTypeActivity's layout by id, assigns them to the activity's
 * fields on construction, and sets them to null on unbind; the reference to the activity is kept
 * only until unbind.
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

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.ent.R;

public class ClassSignTypeActivity_ViewBinding implements Unbinder {
  private ClassSignTypeActivity target;

  @UiThread
  public ClassSignTypeActivity_ViewBinding(ClassSignTypeActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSignTypeActivity_ViewBinding(ClassSignTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has the
    // wrong class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTxtToolbarTitle'", TextView.class);
    target.mTxtToolbarSmallTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_small_title, "field 'mTxtToolbarSmallTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSignTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of running
    // again.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTxtToolbarTitle = null;
    target.mTxtToolbarSmallTitle = null;
  }
}
