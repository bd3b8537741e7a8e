/*
 * Connects a ChangePasswordSecondStepFragment to its inflated layout. The constructor finds the
 * toolbar, both password inputs and the password row by id and writes them into the fragment's
 * fields. It also sends clicks on the confirm button to onViewClicked. unbind undoes this exactly
 * once, and the target field serves as the bound or unbound flag.
 */
package com.garlanix.tg.ent.ui.setting.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ChangePasswordSecondStepFragment_ViewBinding implements Unbinder {
  private ChangePasswordSecondStepFragment target;

  /**
   * Kept only so unbind can remove the button's click listener, because the fragment has no field
   * for this button.
   */
  private View btnEnsureView;

  @UiThread
  public ChangePasswordSecondStepFragment_ViewBinding(final ChangePasswordSecondStepFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editInputPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'editInputPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    target.layoutInputPassword =Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutInputPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    btnEnsureView = view;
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
    ChangePasswordSecondStepFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editInputPassword = null;
    target.editConfirmPassword = null;
    target.layoutInputPassword =null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
