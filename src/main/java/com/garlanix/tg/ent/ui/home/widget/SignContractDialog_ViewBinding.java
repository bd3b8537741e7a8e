/*
 * Binds SignContractDialog's message view and wires its sign button and close icon to the dialog's
 * onClick through debouncing listeners. The two clickable views are kept in fields only so unbind
 * can detach their listeners; the dialog tells them apart by id and holds no field for either.
 * unbind clears everything once and throws if it is called again.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SignContractDialog_ViewBinding implements Unbinder {
  private SignContractDialog target;

  private View viewSign;

  private View viewClose;

  @UiThread
  public SignContractDialog_ViewBinding(SignContractDialog target) {
    // Uses the decor view of the dialog's window, so it can run only after setContentView, as in
    // SignContractDialog.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignContractDialog_ViewBinding(final SignContractDialog target, View source) {
    this.target = target;

    View view;
    target.mTvSignContract = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract, "field 'mTvSignContract'", TextView.class);
    // Here only the click is bound, not a field, so the view is not cast to any type.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignContractDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSignContract = null;

    viewSign.setOnClickListener(null);
    viewSign = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
