/*
 * Wires CreateCouponsDialog's annotated fields to views found under the dialog window's decor
 * view, and forwards both button clicks to its onViewClicked through debouncing listeners. The
 * one-argument constructor searches the window, so the content view must already be set. unbind
 * clears the fields and listeners and may run once; a second call throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.coupons.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CreateCouponsDialog_ViewBinding implements Unbinder {
  private CreateCouponsDialog target;

  private View viewDialogCancel;

  private View viewDialogOk;

  @UiThread
  public CreateCouponsDialog_ViewBinding(CreateCouponsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCouponsDialog_ViewBinding(final CreateCouponsDialog target, View source) {
    this.target = target;

    View view;
    target.edMoneyMan = Utils.findRequiredViewAsType(source, R.id.ed_money_man, "field 'edMoneyMan'", EditText.class);
    target.edMoneyJian = Utils.findRequiredViewAsType(source, R.id.ed_money_jian, "field 'edMoneyJian'", EditText.class);
    // Throws if the id is absent from the layout. The description names the field and method tied
    // to the view so the error identifies them.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel' and method 'onViewClicked'");
    target.tvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    // Stored only so unbind can detach the listener after the target reference is gone.
    viewDialogCancel = view;
    // Drops a repeat click that arrives before the earlier click's re-enable is posted back on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "field 'tvDialogOk' and method 'onViewClicked'");
    target.tvDialogOk = Utils.castView(view, R.id.tv_dialog_ok, "field 'tvDialogOk'", TextView.class);
    viewDialogOk = view;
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
    // The local copy lets the null check catch a repeat call while the dialog's fields are still
    // cleared through it.
    CreateCouponsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edMoneyMan = null;
    target.edMoneyJian = null;
    target.tvDialogCancel = null;
    target.tvDialogOk = null;

    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewDialogOk.setOnClickListener(null);
    viewDialogOk = null;
  }
}
