/*
 * Binds the three views of one address row to PoiViewHolder's fields, throwing when an id is
 * missing or has the wrong type. unbind nulls those fields.
 */
package com.garlanix.tg.ent.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PoiAdapter$PoiViewHolder_ViewBinding implements Unbinder {
  private PoiAdapter.PoiViewHolder target;

  @UiThread
  public PoiAdapter$PoiViewHolder_ViewBinding(PoiAdapter.PoiViewHolder target, View source) {
    this.target = target;

    target.iconTv = Utils.findRequiredViewAsType(source, R.id.iv_addr_icon, "field 'iconTv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'addressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiAdapter.PoiViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind throws IllegalStateException
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTv = null;
    target.titleTv = null;
    target.addressTv = null;
  }
}
