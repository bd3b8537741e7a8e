/*
 * Binds PhoneLeaveFragment's views from a root view. The constructor finds the toolbar and phone
 * field and stores them in the fragment. It then attaches debounced click listeners to the OK and
 * call buttons, and both route to onViewClicked, which switches on the view id. unbind undoes all
 * of this and may run only once.
 */
package com.garlanix.tg.ent.ui.leave.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PhoneLeaveFragment_ViewBinding implements Unbinder {
  private PhoneLeaveFragment target;

  private View btnOkView;

  private View btnCallPhoneView;

  @UiThread
  public PhoneLeaveFragment_ViewBinding(final PhoneLeaveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted name appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_call_phone, "method 'onViewClicked'");
    btnCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLeaveFragment target = this.target;
    // A second unbind throws instead of passing quietly. The target is cleared first so the
    // binding no longer refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edPhone = null;

    // The button views are kept only so their listeners can be removed here, which drops the
    // listeners' hold on the fragment.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCallPhoneView.setOnClickListener(null);
    btnCallPhoneView = null;
  }
}
