/*
 * Connects StoreWaitAuditActivity to its layout. The constructor looks up each annotated view by
 * id under a root view and assigns it to the matching activity field. It then wires the five
 * clickable areas to the activity's single onClick through debouncing listeners. The click views
 * are kept in fields so unbind can detach their listeners. unbind clears all fields and listeners
 * and may run only once per binding; a second call throws IllegalStateException. Binding is marked
 * to run on the UI thread.
 */
package com.garlanix.tg.ent.ui.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.youth.banner.Banner;

public class StoreWaitAuditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its already-unbound marker.
   */
  private StoreWaitAuditActivity target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the next four fields.
   */
  private View enterCourseView;

  private View enterMicroShopView;

  private View enterContractView;

  private View enterSiteView;

  private View updateView;

  @UiThread
  public StoreWaitAuditActivity_ViewBinding(StoreWaitAuditActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreWaitAuditActivity_ViewBinding(final StoreWaitAuditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout and these fields must stay in step.
    target.mLlCourseAuditState = Utils.findRequiredViewAsType(source, R.id.ll_course_audit_state, "field 'mLlCourseAuditState'", LinearLayout.class);
    target.mLlMicroShopAuditState = Utils.findRequiredViewAsType(source, R.id.ll_micro_shop_audit_state, "field 'mLlMicroShopAuditState'", LinearLayout.class);
    target.mLlSiteAuditState = Utils.findRequiredViewAsType(source, R.id.ll_site_audit_state, "field 'mLlSiteAuditState'", LinearLayout.class);
    target.mLlContractAuditState = Utils.findRequiredViewAsType(source, R.id.ll_contract_audit_state, "field 'mLlContractAuditState'", LinearLayout.class);
    target.mTvCourseAuditState = Utils.findRequiredViewAsType(source, R.id.tv_course_audit_state, "field 'mTvCourseAuditState'", TextView.class);
    target.mTvMicroShopAuditState = Utils.findRequiredViewAsType(source, R.id.tv_micro_shop_audit_state, "field 'mTvMicroShopAuditState'", TextView.class);
    target.mTvContractAuditState = Utils.findRequiredViewAsType(source, R.id.tv_contract_audit_state, "field 'mTvContractAuditState'", TextView.class);
    target.mTvSiteAuditState = Utils.findRequiredViewAsType(source, R.id.tv_site_audit_state, "field 'mTvSiteAuditState'", TextView.class);
    target.mIvCourseState = Utils.findRequiredViewAsType(source, R.id.iv_course_state, "field 'mIvCourseState'", ImageView.class);
    target.mIvMicroShopState = Utils.findRequiredViewAsType(source, R.id.iv_micro_shop_audit_state, "field 'mIvMicroShopState'", ImageView.class);
    target.mIvSiteState = Utils.findRequiredViewAsType(source, R.id.iv_site_state, "field 'mIvSiteState'", ImageView.class);
    target.mIvContractState = Utils.findRequiredViewAsType(source, R.id.iv_contract_state, "field 'mIvContractState'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // Every click target forwards to the same onClick, which branches on the view id; the
    // debouncing listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.rl_enter_course, "method 'onClick'");
    enterCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_enter_micro_shop, "method 'onClick'");
    enterMicroShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_enter_contract, "method 'onClick'");
    enterContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_enter_site, "method 'onClick'");
    enterSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null out the activity's references.
    StoreWaitAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbind sees null.
    target.mLlCourseAuditState = null;
    target.mLlMicroShopAuditState = null;
    target.mLlSiteAuditState = null;
    target.mLlContractAuditState = null;
    target.mTvCourseAuditState = null;
    target.mTvMicroShopAuditState = null;
    target.mTvContractAuditState = null;
    target.mTvSiteAuditState = null;
    target.mIvCourseState = null;
    target.mIvMicroShopState = null;
    target.mIvSiteState = null;
    target.mIvContractState = null;
    target.mTvStoreName = null;
    target.tvStoreType = null;
    target.mBanner = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    enterCourseView.setOnClickListener(null);
    enterCourseView = null;
    enterMicroShopView.setOnClickListener(null);
    enterMicroShopView = null;
    enterContractView.setOnClickListener(null);
    enterContractView = null;
    enterSiteView.setOnClickListener(null);
    enterSiteView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
