/*
 * Binds CheckHomeworkFragment's comment box, counter and toolbar; there are no click bindings, so
 * unbind only clears fields.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CheckHomeworkFragment_ViewBinding implements Unbinder {
  private CheckHomeworkFragment target;

  @UiThread
  public CheckHomeworkFragment_ViewBinding(CheckHomeworkFragment target, View source) {
    this.target = target;

    // Required lookups throw at once if the layout lacks any of these ids.
    target.mEtWorkComments = Utils.findRequiredViewAsType(source, R.id.et_work_comments, "field 'mEtWorkComments'", EditText.class);
    target.mTvEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'mTvEditorNum'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHomeworkFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWorkComments = null;
    target.mTvEditorNum = null;
    target.mToolbar = null;
  }
}
