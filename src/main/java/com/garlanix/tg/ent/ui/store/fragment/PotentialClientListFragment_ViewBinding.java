/*
 * Binds the two header TextViews of PotentialClientListFragment and nulls them again in unbind,
 * which throws if called a second time.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PotentialClientListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; the null check on it is what makes a repeated unbind fail.
   */
  private PotentialClientListFragment target;

  @UiThread
  public PotentialClientListFragment_ViewBinding(PotentialClientListFragment target,
      View source) {
    this.target = target;

    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PotentialClientListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescription = null;
    target.mTvTitle = null;
  }
}
