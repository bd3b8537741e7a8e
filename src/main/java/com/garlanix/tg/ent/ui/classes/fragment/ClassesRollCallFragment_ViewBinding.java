/*
 * Binds ClassesRollCallFragment's select-all icon and sends clicks on ll_select, tv_attend and
 * rl_select to its onViewClicked, each through a DebouncingOnClickListener. The constructor keeps
 * the target and each clicked view so that unbind can clear them later.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ClassesRollCallFragment_ViewBinding implements Unbinder {
  private ClassesRollCallFragment target;

  private View view2131297500;

  private View view2131298201;

  private View view2131297896;

  @androidx.annotation.UiThread
  public ClassesRollCallFragment_ViewBinding(final ClassesRollCallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the layout lacks this id or the view has
    // another type.
    target.mIvSelectCount = Utils.findRequiredViewAsType(source, R.id.iv_select_count, "field 'mIvSelectCount'", ImageView.class);
    View view;
    // The three click views share one handler. onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attend, "method 'onViewClicked'");
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onViewClicked'");
    view2131297896 = view;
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
    ClassesRollCallFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectCount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
  }
}
