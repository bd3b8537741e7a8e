/*
 * Binds RegStoreStopFragment's toolbar field and wires the back button to its onViewClicked, which
 * takes no view argument. unbind clears the field and the listener, and throws if bindings were
 * already cleared.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class RegStoreStopFragment_ViewBinding implements Unbinder {
  private RegStoreStopFragment target;

  /**
   * Kept so that unbind can detach the listener set on the back button.
   */
  private View backButton;

  @UiThread
  public RegStoreStopFragment_ViewBinding(final RegStoreStopFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButton = view;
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
    RegStoreStopFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
