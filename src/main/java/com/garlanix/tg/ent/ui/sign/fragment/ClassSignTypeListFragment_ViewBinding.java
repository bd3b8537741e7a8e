/*
 * Connects ClassSignTypeListFragment's annotated fields and click handler to views in the inflated
 * layout, and releases them on unbind. Required views that are missing cause the lookup to throw
 * and name the field or method that needed them. Both buttons send clicks to onViewClicked through
 * debouncing listeners, which ignore repeated taps that arrive together.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.view.SideBar;

public class ClassSignTypeListFragment_ViewBinding implements Unbinder {
  private ClassSignTypeListFragment target;

  /**
   * Kept so unbind can detach the listener from the view, because the button field itself is
   * nulled on the fragment.
   */
  private View btnCheckAllView;

  private View btnSignView;

  @UiThread
  public ClassSignTypeListFragment_ViewBinding(final ClassSignTypeListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.btn_check_all, "field 'mBtnCheckAll' and method 'onViewClicked'");
    target.mBtnCheckAll = Utils.castView(view, R.id.btn_check_all, "field 'mBtnCheckAll'", Button.class);
    btnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSignLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_layout, "field 'mLlSignLayout'", LinearLayout.class);
    // Only the click handler uses this button, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSignTypeListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSidebar = null;
    target.mTvShowchar = null;
    target.mBtnCheckAll = null;
    target.mLlSignLayout = null;

    // The listeners are removed so the views no longer point back to the fragment after unbinding.
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
