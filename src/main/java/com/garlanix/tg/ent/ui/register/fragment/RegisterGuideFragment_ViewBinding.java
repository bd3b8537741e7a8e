/*
 * Binds RegisterGuideFragment's title, subtitle and icon views by id. With no click handlers,
 * unbind only nulls those fields and throws if bindings were already cleared.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class RegisterGuideFragment_ViewBinding implements Unbinder {
  private RegisterGuideFragment target;

  @UiThread
  public RegisterGuideFragment_ViewBinding(RegisterGuideFragment target, View source) {
    this.target = target;

    target.mTvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'mTvGuideTitle'", TextView.class);
    target.mTvGuideSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_subtitle, "field 'mTvGuideSubtitle'", TextView.class);
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mTvGuideTitle = null;
    target.mTvGuideSubtitle = null;
    target.mIvGuide = null;
  }
}
