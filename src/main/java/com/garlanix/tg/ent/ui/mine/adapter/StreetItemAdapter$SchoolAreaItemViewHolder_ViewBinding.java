/*
 * ButterKnife binding for StreetItemAdapter's row holder. The constructor finds txt_area in the
 * row view and assigns it as a TextView, failing if it is absent or of another type. unbind clears
 * the field and throws if it is called a second time.
 */
package com.garlanix.tg.ent.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class StreetItemAdapter$SchoolAreaItemViewHolder_ViewBinding implements Unbinder {
  private StreetItemAdapter.SchoolAreaItemViewHolder target;

  @UiThread
  public StreetItemAdapter$SchoolAreaItemViewHolder_ViewBinding(
      StreetItemAdapter.SchoolAreaItemViewHolder target, View source) {
    this.target = target;

    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetItemAdapter.SchoolAreaItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtArea = null;
  }
}
