/*
 * Connects BuySuccessDialog's three view fields and its confirm click to views found under a root
 * view, and undoes that on unbind. Each lookup is required, so a layout that lacks one of these
 * ids fails during binding instead of leaving a null field.
 */
package com.garlanix.tg.ent.ui.vip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class BuySuccessDialog_ViewBinding implements Unbinder {
  private BuySuccessDialog target;

  private View okButton;

  @UiThread
  public BuySuccessDialog_ViewBinding(BuySuccessDialog target) {
    // Uses the dialog window's decor view as the root, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySuccessDialog_ViewBinding(final BuySuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llVipStore = Utils.findRequiredViewAsType(source, R.id.ll_vip_store, "field 'llVipStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onViewClicked'");
    okButton = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySuccessDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipTitle = null;
    target.tvContent = null;
    target.llVipStore = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}
