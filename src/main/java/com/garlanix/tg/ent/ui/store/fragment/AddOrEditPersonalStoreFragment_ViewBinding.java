/*
 * Wires AddOrEditPersonalStoreFragment to its inflated layout: the constructor finds the toolbar
 * and four EditTexts by id, stores them in the fragment's fields, and attaches a click listener on
 * the save button that calls onSaveClicked. unbind clears those fields and the listener so the
 * fragment no longer holds the views.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

/**
 * Assigns the personal shop form's toolbar and fields and routes clicks on btn_save to
 * onSaveClicked. unbind reverses all of it.
 */
public class AddOrEditPersonalStoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AddOrEditPersonalStoreFragment target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View saveView;

  @UiThread
  public AddOrEditPersonalStoreFragment_ViewBinding(final AddOrEditPersonalStoreFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws here, naming the field in the message, rather
    // than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    target.etShopIntro = Utils.findRequiredViewAsType(source, R.id.et_shop_intro, "field 'etShopIntro'", EditText.class);
    target.etShopAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClicked'");
    saveView = view;
    // The debouncing listener drops extra clicks arriving in quick succession, so a fast double
    // tap does not call onSaveClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditPersonalStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above instead of clearing
    // again.
    this.target = null;

    target.toolbar = null;
    target.etShopName = null;
    target.etShopPhone = null;
    target.etShopIntro = null;
    target.etShopAddress = null;

    // Removing the listener drops the anonymous class that still refers to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
