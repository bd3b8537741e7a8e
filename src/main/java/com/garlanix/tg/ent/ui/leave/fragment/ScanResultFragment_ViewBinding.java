/*
 * Binds ScanResultFragment's views from a root view. The constructor looks up the toolbar, the two
 * head images, the name, phone, grade, status and time fields, and the time row, and writes each
 * into the fragment's package-visible field. It then gives the cancel, sure and two call-phone
 * views debounced listeners that all forward to onViewClicked, where the view id picks the action.
 * unbind clears every field and listener in the same groups and may run only once, after which the
 * fragment holds no views.
 */
package com.garlanix.tg.ent.ui.leave.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ScanResultFragment_ViewBinding implements Unbinder {
  private ScanResultFragment target;

  private View btnCancelView;

  private View btnSureView;

  private View callFamilyPhoneView;

  private View callParentPhoneView;

  @UiThread
  public ScanResultFragment_ViewBinding(final ScanResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted field name is used in that error, so a layout change surfaces here and not
    // later as a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivFamilyHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_family_head_img, "field 'ivFamilyHeadImg'", ImageView.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.tvFamilyPhone = Utils.findRequiredViewAsType(source, R.id.tv_family_phone, "field 'tvFamilyPhone'", TextView.class);
    target.ivChildHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_child_head_img, "field 'ivChildHeadImg'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildGrade = Utils.findRequiredViewAsType(source, R.id.tv_child_grade, "field 'tvChildGrade'", TextView.class);
    target.tvParentPhone = Utils.findRequiredViewAsType(source, R.id.tv_parent_phone, "field 'tvParentPhone'", TextView.class);
    target.tvCurrStatus = Utils.findRequiredViewAsType(source, R.id.tv_curr_status, "field 'tvCurrStatus'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // Only the view's id tells these four clicks apart, since all of them share one handler.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    // DebouncingOnClickListener drops a further click that arrives before the pending one has been
    // handled. A quick double tap on sure therefore does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_family_phone, "method 'onViewClicked'");
    callFamilyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_parent_phone, "method 'onViewClicked'");
    callParentPhoneView = view;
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
    ScanResultFragment target = this.target;
    // Calling unbind twice throws. The target is nulled before the fields so this binding stops
    // referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be released, and any later access
    // to them gives null.
    target.toolbar = null;
    target.ivFamilyHeadImg = null;
    target.tvFamilyName = null;
    target.tvFamilyPhone = null;
    target.ivChildHeadImg = null;
    target.tvChildName = null;
    target.tvChildGrade = null;
    target.tvParentPhone = null;
    target.tvCurrStatus = null;
    target.tvLeaveTime = null;
    target.llTime = null;

    // The four clickable views are stored only so their listeners can be detached here. Each
    // listener refers to the fragment, so leaving them attached would keep it reachable through
    // the views.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    callFamilyPhoneView.setOnClickListener(null);
    callFamilyPhoneView = null;
    callParentPhoneView.setOnClickListener(null);
    callParentPhoneView = null;
  }
}
