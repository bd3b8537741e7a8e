/*
 * Binds LeaveReasonDialog's title and edit fields to their views and routes taps on both buttons
 * to its onViewClicked. It keeps the two button views so unbind can detach their listeners. The
 * lookups use Utils.findRequiredView and findRequiredViewAsType, which fail when an id is absent
 * from the layout.
 */
package com.garlanix.tg.ent.ui.classes.widget.diaog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class LeaveReasonDialog_ViewBinding implements Unbinder {
  private LeaveReasonDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public LeaveReasonDialog_ViewBinding(LeaveReasonDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveReasonDialog_ViewBinding(final LeaveReasonDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtLeaveReason = Utils.findRequiredViewAsType(source, R.id.et_leave_reason, "field 'mEtLeaveReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_negative, "method 'onViewClicked'");
    negativeView = view;
    // DebouncingOnClickListener drops a tap that arrives too soon after another, so a quick double
    // tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "method 'onViewClicked'");
    positiveView = view;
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
    LeaveReasonDialog target = this.target;
    // A second unbind throws instead of passing quietly, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtLeaveReason = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer hold the dialog.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
