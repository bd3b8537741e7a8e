/*
 * Binds ReceivingInfoDialog's region label and its three text fields from the dialog's decor view.
 * It also wires the region label and the save button to the dialog's onClick(View). Build it only
 * after setContentView, because every view is required. unbind clears the fields and both
 * listeners, and it may run only once.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ReceivingInfoDialog_ViewBinding implements Unbinder {

  private ReceivingInfoDialog target;

  /**
   * Held, like saveButton, so that unbind can remove its listener.
   */
  private View regionView;

  private View saveButton;

  @UiThread
  public ReceivingInfoDialog_ViewBinding(ReceivingInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {

    ReceivingInfoDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTvRegion = null;
    target.mEtAddress = null;
    target.mEtPeople = null;
    target.mEtPhone = null;

    regionView.setOnClickListener(null);
    regionView = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
  }

  @UiThread
  public ReceivingInfoDialog_ViewBinding(ReceivingInfoDialog target, View source) {
    this.target = target;

    View view;
    // The region view is looked up once, cast to TextView for the field, and reused as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'mTvRegion' and method 'onClick'");
    target.mTvRegion = Utils.castView(view, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    regionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can tell the two targets apart by id.
        target.onClick(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'mEtPeople'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
