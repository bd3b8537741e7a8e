/*
 * Binds RegStoreListFragment's views from a root view and routes clicks on four views to its
 * onViewClicked. The constructor looks up each required view by id, with the quoted field or
 * method text used when the lookup fails. It keeps each clicked view so unbind can later remove
 * that view's listener. unbind nulls the fragment's fields and this object's references, and a
 * second call throws.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.home.widget.DragImageView;

public class RegStoreListFragment_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RegStoreListFragment target;

  private View tvManagerView;

  private View btnAddStoreView;

  private View tvBindInviteView;

  private View tvSettingsView;

  @UiThread
  public RegStoreListFragment_ViewBinding(final RegStoreListFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.ivRecommed = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommed'", DragImageView.class);
    // mTvManager is both a field and a click source, so it is found once, cast to TextView, and
    // kept as tvManagerView.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTvManager' and method 'onViewClicked'");
    target.mTvManager = Utils.castView(view, R.id.tv_manager, "field 'mTvManager'", TextView.class);
    tvManagerView = view;
    // The clicked view is passed through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_store, "method 'onViewClicked'");
    btnAddStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_invite, "method 'onViewClicked'");
    tvBindInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    tvSettingsView = view;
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
    RegStoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the fragment's handler must check ivRecommed for null.
    target.mToolbar = null;
    target.mTvMainTitle = null;
    target.ivRecommed = null;
    target.mTvManager = null;

    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    btnAddStoreView.setOnClickListener(null);
    btnAddStoreView = null;
    tvBindInviteView.setOnClickListener(null);
    tvBindInviteView = null;
    tvSettingsView.setOnClickListener(null);
    tvSettingsView = null;
  }
}
