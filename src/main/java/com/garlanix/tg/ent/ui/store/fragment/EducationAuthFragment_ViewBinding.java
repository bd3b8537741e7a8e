/*
 * Extends the base auth-screen binding with EducationAuthFragment's school field, its level label
 * and the click on ll_collect, which calls onClick. super(target, source) binds the inherited
 * views before this class adds its own.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class EducationAuthFragment_ViewBinding extends UpdateAuthInfoFragment_ViewBinding {
  /**
   * Kept apart from the superclass's own reference, so each level detects its own repeated unbind.
   */
  private EducationAuthFragment target;

  private View collectView;

  @UiThread
  public EducationAuthFragment_ViewBinding(final EducationAuthFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtCollect = Utils.findRequiredViewAsType(source, R.id.ed_collect, "field 'mEtCollect'", EditText.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EducationAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCollect = null;
    target.mTvCollect = null;

    collectView.setOnClickListener(null);
    collectView = null;

    // Superclass unbind runs last, after this level has released its own fields and listener.
    super.unbind();
  }
}
