/*
 * Binds the notice dialog's title, content and OK views, and routes OK clicks to the dialog's
 * onViewClicked. It keeps the OK view so that unbind can detach the click listener as well as null
 * the fields. Each lookup throws if the view is missing or of the wrong type, and unbind throws if
 * it is called twice.
 */
package com.garlanix.tg.ent.ui.priravo.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PriraVoDeleteDialog_ViewBinding implements Unbinder {
  private PriraVoDeleteDialog target;

  /**
   * Held only so unbind can remove the listener, which holds a reference to the target.
   */
  private View okButtonView;

  @UiThread
  public PriraVoDeleteDialog_ViewBinding(PriraVoDeleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PriraVoDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvBtnOk = null;
    target.tvTitle = null;

    // Clearing the listener stops the view from calling back into a dialog whose fields are now
    // null.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }

  @UiThread
  public PriraVoDeleteDialog_ViewBinding(final PriraVoDeleteDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    okButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }
}
