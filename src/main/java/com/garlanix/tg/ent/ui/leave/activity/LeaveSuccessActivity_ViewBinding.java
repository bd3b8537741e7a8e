/*
 * ButterKnife binding for the checkout success screen. It assigns the toolbar and tip text to the
 * activity's fields and routes debounced clicks on the back and continue buttons to onViewClicked.
 * Those two views are kept so that unbind can detach their listeners. unbind clears everything and
 * throws if called a second time.
 */
package com.garlanix.tg.ent.ui.leave.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class LeaveSuccessActivity_ViewBinding implements Unbinder {
  private LeaveSuccessActivity target;

  private View backView;

  private View continueView;

  @UiThread
  public LeaveSuccessActivity_ViewBinding(LeaveSuccessActivity target) {
    // Binds against the window's decor view, so it has to run after setContentView, which is the
    // order onCreate uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveSuccessActivity_ViewBinding(final LeaveSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSignOutTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_tip, "field 'tvSignOutTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_continue, "method 'onViewClicked'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a repeated call.
    this.target = null;

    target.toolbar = null;
    target.tvSignOutTip = null;

    // Detaching the listeners releases the click handlers' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
