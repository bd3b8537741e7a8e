/*
 * Fills ShareWarmDialog's five view fields by id from the dialog's window, checking each view's
 * type, and clears them again on unbind. It attaches no click listeners, because ShareWarmDialog
 * sets its own in bindListeners after binding. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ShareWarmDialog_ViewBinding implements Unbinder {
  private ShareWarmDialog target;

  @UiThread
  public ShareWarmDialog_ViewBinding(ShareWarmDialog target) {
    // Needs the dialog's content view already set, since the views are looked up under the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWarmDialog_ViewBinding(ShareWarmDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class, and
    // names the field in its message.
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
    target.mTvSignOk = Utils.findRequiredViewAsType(source, R.id.tv_sign_ok, "field 'mTvSignOk'", TextView.class);
    target.mLlyDialogCommon = Utils.findRequiredViewAsType(source, R.id.lly_dialog_common, "field 'mLlyDialogCommon'", LinearLayout.class);
    target.tvSignBack = Utils.findRequiredViewAsType(source, R.id.tv_sign_back, "field 'tvSignBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWarmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvDialogContent = null;
    target.mTvSignOk = null;
    target.mLlyDialogCommon = null;
    target.tvSignBack = null;
  }
}
