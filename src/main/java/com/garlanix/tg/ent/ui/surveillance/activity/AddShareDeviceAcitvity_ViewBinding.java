/*
 * Connects AddShareDeviceAcitvity's toolbar and serial field and routes taps on btn_next to its
 * onClick. The one-argument constructor searches the activity's decor view. unbind clears the
 * fields and detaches the click listener, and it may run only once.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddShareDeviceAcitvity_ViewBinding implements Unbinder {
  private AddShareDeviceAcitvity target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the activity.
   */
  private View nextButton;

  @UiThread
  public AddShareDeviceAcitvity_ViewBinding(AddShareDeviceAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    AddShareDeviceAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.deviceSerialEt = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }

  @UiThread
  public AddShareDeviceAcitvity_ViewBinding(AddShareDeviceAcitvity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.deviceSerialEt = Utils.findRequiredViewAsType(source, R.id.et_device_serial, "field 'deviceSerialEt'", EditText.class);
    // The button must exist even though no field holds it. The message names the method it serves,
    // for the failure case.
    nextButton = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap calls onClick once.
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }
}
