/*
 * Binds AssignHomeworkFragment's annotated views from the inflated layout and routes taps on the
 * student row to onViewClicked; unbind undoes both and may run only once.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AssignHomeworkFragment_ViewBinding implements Unbinder {
  private AssignHomeworkFragment target;

  private View workStudentView;

  /**
   * Each lookup is required, so a layout lacking any of these ids throws here instead of leaving a
   * field null.
   */
  @UiThread
  public AssignHomeworkFragment_ViewBinding(final AssignHomeworkFragment target, View source) {
    this.target = target;

    View view;
    target.mEtWorkTitle = Utils.findRequiredViewAsType(source, R.id.et_work_title, "field 'mEtWorkTitle'", EditText.class);
    target.mEtWorkIntroduce = Utils.findRequiredViewAsType(source, R.id.et_work_intro, "field 'mEtWorkIntroduce'", EditText.class);
    target.mTvWorkStudent = Utils.findRequiredViewAsType(source, R.id.tv_work_student, "field 'mTvWorkStudent'", TextView.class);
    target.mTvEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'mTvEditorNum'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_work_student, "method 'onViewClicked'");
    // The row is kept so that unbind can remove its listener; the debouncing listener drops rapid
    // repeat taps.
    workStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignHomeworkFragment target = this.target;
    // target is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWorkTitle = null;
    target.mEtWorkIntroduce = null;
    target.mTvWorkStudent = null;
    target.mTvEditorNum = null;
    target.mToolbar = null;

    // Removing the listener drops the anonymous class's hold on the fragment through the captured
    // target.
    workStudentView.setOnClickListener(null);
    workStudentView = null;
  }
}
