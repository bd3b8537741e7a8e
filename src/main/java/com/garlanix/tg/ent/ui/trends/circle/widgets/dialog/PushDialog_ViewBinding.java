/*
 * Assigns the three PushDialog row views to the dialog's fields, looking them up by id under the
 * dialog window's decor view, and clears them again on unbind.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PushDialog_ViewBinding implements Unbinder {
  private PushDialog target;

  @UiThread
  public PushDialog_ViewBinding(PushDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PushDialog target = this.target;
    // Unbinding works only once: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDynamic = null;
    target.llFeedback = null;
    target.llHomework = null;
  }

  @UiThread
  public PushDialog_ViewBinding(PushDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a LinearLayout.
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llHomework = Utils.findRequiredViewAsType(source, R.id.ll_homework, "field 'llHomework'", LinearLayout.class);
  }
}
