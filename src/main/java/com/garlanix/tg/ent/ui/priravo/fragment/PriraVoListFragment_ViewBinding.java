/*
 * Binds PriraVoListFragment's student-count TextView and sends debounced clicks from the
 * care-class icon to its no-argument onViewClicked(); unbind clears both and throws if called a
 * second time.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PriraVoListFragment_ViewBinding implements Unbinder {
  private PriraVoListFragment target;

  /**
   * The fragment has no field for the icon, so this reference exists only so unbind can detach the
   * listener.
   */
  private View priraVoIconView;

  @UiThread
  public PriraVoListFragment_ViewBinding(final PriraVoListFragment target, View source) {
    this.target = target;

    View view;
    target.tvPriraVoStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_care_class_student_num, "field 'tvPriraVoStudentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_care_class, "method 'onViewClicked'");
    priraVoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the fragment's handler takes no argument; only one
        // view is bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriraVoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriraVoStudentNum = null;

    priraVoIconView.setOnClickListener(null);
    priraVoIconView = null;
  }
}
