/*
 * ButterKnife-style binder for AddOrEditTimeTableFragment. The constructor assigns the required
 * views from the inflated source to the fragment's fields. The delete text view serves both as a
 * field and as the trigger for the fragment's onClick. unbind clears those fields, removes the
 * listener and can run only once.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.shop.widget.SwitchButton;

public class AddOrEditTimeTableFragment_ViewBinding implements Unbinder {
  private AddOrEditTimeTableFragment target;

  private View deleteTimeTableButton;

  @UiThread
  public AddOrEditTimeTableFragment_ViewBinding(final AddOrEditTimeTableFragment target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtTimeTableName = Utils.findRequiredViewAsType(source, R.id.et_time_table_name, "field 'mEtTimeTableName'", EditText.class);
    View view;
    // One lookup serves both the field and the click binding. castView then checks the type, and
    // the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete_time_table, "field 'mTvDeleteTimeTable' and method 'onClick'");
    target.mTvDeleteTimeTable = Utils.castView(view, R.id.tv_delete_time_table, "field 'mTvDeleteTimeTable'", TextView.class);
    deleteTimeTableButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick checks the id again before it shows the delete confirmation.
        target.onClick(p0);
      }
    });
    target.mRlSubscribeSwitch = Utils.findRequiredViewAsType(source, R.id.rl_subscribe_switch, "field 'mRlSubscribeSwitch'", RelativeLayout.class);
    target.mSubscribeSwitch = Utils.findRequiredViewAsType(source, R.id.subscribe_switch, "field 'mSubscribeSwitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditTimeTableFragment target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtTimeTableName = null;
    target.mTvDeleteTimeTable = null;
    target.mRlSubscribeSwitch = null;
    target.mSubscribeSwitch = null;

    // Removing the listener drops the anonymous class that captures the fragment, so the view no
    // longer holds on to it.
    deleteTimeTableButton.setOnClickListener(null);
    deleteTimeTableButton = null;
  }
}
