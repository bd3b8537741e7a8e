/*
 * Binds StartLiveFragment's toolbar, channel id, password, web address and ad banner views to its
 * fields, and routes taps on the copy and invite buttons to its onViewClicked. unbind nulls those
 * fields and removes both listeners, and can run only once per instance.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.youth.banner.Banner;

public class StartLiveFragment_ViewBinding implements Unbinder {
  private StartLiveFragment target;

  /**
   * The copy and invite buttons have no fragment field, so these references are the only way
   * unbind can reach them to detach their listeners.
   */
  private View viewTvWebCopy;

  private View viewTvBtnInvite;

  @UiThread
  public StartLiveFragment_ViewBinding(final StartLiveFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvChannelId = Utils.findRequiredViewAsType(source, R.id.tv_channel_id, "field 'tvChannelId'", TextView.class);
    target.tvChannelPaw = Utils.findRequiredViewAsType(source, R.id.tv_channel_paw, "field 'tvChannelPaw'", TextView.class);
    target.tvWebUrl = Utils.findRequiredViewAsType(source, R.id.tv_web_url, "field 'tvWebUrl'", TextView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'adBanner'", Banner.class);
    // The description names only the method because this view is bound for its click and not
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_web_copy, "method 'onViewClicked'");
    viewTvWebCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_invite, "method 'onViewClicked'");
    viewTvBtnInvite = view;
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
    StartLiveFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvChannelId = null;
    target.tvChannelPaw = null;
    target.tvWebUrl = null;
    target.adBanner = null;

    // The listeners capture target; clearing them releases the fragment from these views.
    viewTvWebCopy.setOnClickListener(null);
    viewTvWebCopy = null;
    viewTvBtnInvite.setOnClickListener(null);
    viewTvBtnInvite = null;
  }
}
