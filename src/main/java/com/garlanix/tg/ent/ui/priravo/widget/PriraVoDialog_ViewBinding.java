/*
 * Binds the info dialog's title, content and OK views and sends OK clicks to onViewClicked. The
 * one-argument constructor reads views from the window decor view, so it must run after
 * setContentView. Lookups throw on a missing view or a wrong type. unbind removes the click
 * listener, nulls the fields, and throws if it is called again.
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

public class PriraVoDialog_ViewBinding implements Unbinder {
  private PriraVoDialog target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View okButtonView;

  @UiThread
  public PriraVoDialog_ViewBinding(PriraVoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PriraVoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvBtnOk = null;
    target.tvTitle = null;

    // After unbind, a late click cannot reach a dialog whose view fields are now null.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }

  @UiThread
  public PriraVoDialog_ViewBinding(final PriraVoDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The same view backs both the field and the click method, so it is found once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }
}
