/*
 * Binds CreateCouponsFragment to its layout. The constructor stores nine views in the fragment's
 * fields, checking each id's presence and type. It also sends clicks on the rule, start date, end
 * date and create views to onViewClicked through debouncing listeners. unbind, allowed once, nulls
 * those fields and detaches the four listeners through view references kept for that purpose.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CreateCouponsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks a binding that has already been released.
   */
  private CreateCouponsFragment target;

  /**
   * Views that received a listener, remembered so unbind can still detach it after the fragment
   * fields are nulled.
   */
  private View manjianView;

  private View startTimeView;

  private View endTimeView;

  private View createView;

  @UiThread
  public CreateCouponsFragment_ViewBinding(final CreateCouponsFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the field, so
    // layout changes surface at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edCouponsName = Utils.findRequiredViewAsType(source, R.id.ed_coupons_name, "field 'edCouponsName'", EditText.class);
    View view;
    // Clickable views are looked up once, cast for the field, and then given the listener, so the
    // field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_btn_manjian, "field 'tvBtnManjian' and method 'onViewClicked'");
    target.tvBtnManjian = Utils.castView(view, R.id.tv_btn_manjian, "field 'tvBtnManjian'", TextView.class);
    manjianView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching. This keeps a very fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_start_time, "field 'tvBtnStartTime' and method 'onViewClicked'");
    target.tvBtnStartTime = Utils.castView(view, R.id.tv_btn_start_time, "field 'tvBtnStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_end_time, "field 'tvBtnEndTime' and method 'onViewClicked'");
    target.tvBtnEndTime = Utils.castView(view, R.id.tv_btn_end_time, "field 'tvBtnEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two count inputs are EditText, unlike the other tv-prefixed fields, and are bound
    // without listeners.
    target.tvBtnFaxingshuliang = Utils.findRequiredViewAsType(source, R.id.tv_btn_faxingshuliang, "field 'tvBtnFaxingshuliang'", EditText.class);
    target.tvBtnLingqushuliang = Utils.findRequiredViewAsType(source, R.id.tv_btn_lingqushuliang, "field 'tvBtnLingqushuliang'", EditText.class);
    target.swButton = Utils.findRequiredViewAsType(source, R.id.sw_button, "field 'swButton'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_create, "field 'tvBtnCreate' and method 'onViewClicked'");
    target.tvBtnCreate = Utils.castView(view, R.id.tv_btn_create, "field 'tvBtnCreate'", TextView.class);
    createView = view;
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
    CreateCouponsFragment target = this.target;
    // Calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edCouponsName = null;
    target.tvBtnManjian = null;
    target.tvBtnStartTime = null;
    target.tvBtnEndTime = null;
    target.tvBtnFaxingshuliang = null;
    target.tvBtnLingqushuliang = null;
    target.swButton = null;
    target.tvBtnCreate = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose view fields are
    // already null.
    manjianView.setOnClickListener(null);
    manjianView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
