/*
 * Connects a ClassesStudentManagerFragment to its layout: the constructor finds the select-count
 * image and three clickable views in the given root view and routes each click to the fragment's
 * onViewClicked, and unbind undoes this. The constructor needs the inflated layout, and unbind may
 * run only once.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ClassesStudentManagerFragment_ViewBinding implements Unbinder {
  private ClassesStudentManagerFragment target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View viewSelect;

  private View viewCancel;

  private View viewDeleteSelect;

  @UiThread
  public ClassesStudentManagerFragment_ViewBinding(final ClassesStudentManagerFragment target,
      View source) {
    this.target = target;

    // A required lookup fails when the id is absent from source, and the quoted text names the
    // field or method in that error.
    target.mIvSelectCount = Utils.findRequiredViewAsType(source, R.id.iv_select_count, "field 'mIvSelectCount'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    viewSelect = view;
    // DebouncingOnClickListener drops a click that comes right after another, across all such
    // listeners, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_select, "method 'onViewClicked'");
    viewDeleteSelect = view;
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
    ClassesStudentManagerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectCount = null;

    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDeleteSelect.setOnClickListener(null);
    viewDeleteSelect = null;
  }
}
