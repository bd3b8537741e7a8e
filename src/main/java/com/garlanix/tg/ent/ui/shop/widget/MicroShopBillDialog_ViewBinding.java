/*
 * Binds MicroShopBillDialog's image view and save button from the dialog's decor view, and undoes
 * this in unbind. Build it only after setContentView, because both views are required. unbind may
 * run once; a second call throws.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class MicroShopBillDialog_ViewBinding implements Unbinder {

  private MicroShopBillDialog target;

  private View saveButton;

  @UiThread
  public MicroShopBillDialog_ViewBinding(MicroShopBillDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {

    MicroShopBillDialog target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mIvShopBill = null;

    // Removing the listener drops its reference to the dialog.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }

  @UiThread
  public MicroShopBillDialog_ViewBinding(MicroShopBillDialog target, View source) {
    this.target = target;

    target.mIvShopBill = Utils.findRequiredViewAsType(source, R.id.iv_shop_bill, "field 'mIvShopBill'", ImageView.class);
    saveButton = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // Debounced, so rapid repeat taps do not each reach onClick.
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }
}
