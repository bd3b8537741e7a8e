/*
 * Fills the dialog's five view fields by id and clears them again. The one-argument constructor
 * looks up views in the dialog's window decor view, so it must run after setContentView, as
 * onCreate does. Each lookup throws if the id is missing or the view has the wrong type. unbind
 * nulls the fields and may run only once.
 */
package com.garlanix.tg.ent.ui.priravo.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class DeletePriraVoDialog_ViewBinding implements Unbinder {
  private DeletePriraVoDialog target;

  @UiThread
  public DeletePriraVoDialog_ViewBinding(DeletePriraVoDialog target) {
    // getDecorView holds the inflated layout only after setContentView, which is why binding
    // follows it.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    DeletePriraVoDialog target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer keeps the dialog alive.
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvDialogContent = null;
    target.mTvSignOk = null;
    target.mLlyDialogCommon = null;
    target.tvSignBack = null;
  }

  @UiThread
  public DeletePriraVoDialog_ViewBinding(DeletePriraVoDialog target, View source) {
    this.target = target;

    // The quoted text only names the field in the error thrown when the view is missing or of the
    // wrong type.
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
    target.mTvSignOk = Utils.findRequiredViewAsType(source, R.id.tv_sign_ok, "field 'mTvSignOk'", TextView.class);
    target.mLlyDialogCommon = Utils.findRequiredViewAsType(source, R.id.lly_dialog_common, "field 'mLlyDialogCommon'", LinearLayout.class);
    target.tvSignBack = Utils.findRequiredViewAsType(source, R.id.tv_sign_back, "field 'tvSignBack'", TextView.class);
  }
}
