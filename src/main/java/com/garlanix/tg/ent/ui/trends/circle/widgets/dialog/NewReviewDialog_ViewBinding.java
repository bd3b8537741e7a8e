/*
 * Looks up the three NewReviewDialog views by id inside the dialog window's decor view and assigns
 * them to the dialog's fields. unbind clears those fields once, and a second call throws
 * IllegalStateException.
 */
package com.garlanix.tg.ent.ui.trends.circle.widgets.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class NewReviewDialog_ViewBinding implements Unbinder {
  private NewReviewDialog target;

  @UiThread
  public NewReviewDialog_ViewBinding(NewReviewDialog target) {
    // The search root is the dialog window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    NewReviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContentReview = null;
    target.tvBtnCancel = null;
    target.tvBtnOk = null;
  }

  @UiThread
  public NewReviewDialog_ViewBinding(NewReviewDialog target, View source) {
    this.target = target;

    // Throws if an id is absent or the view is not the stated type; the quoted text names the
    // field in that error.
    target.edContentReview = Utils.findRequiredViewAsType(source, R.id.ed_content_review, "field 'edContentReview'", EditText.class);
    target.tvBtnCancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel, "field 'tvBtnCancel'", TextView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
  }
}
