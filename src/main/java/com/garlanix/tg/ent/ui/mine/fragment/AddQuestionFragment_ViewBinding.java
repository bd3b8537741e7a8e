/*
 * Fills AddQuestionFragment's toolbar and editFeedback fields with views found by id under the
 * given root, each required and of the stated type, and nulls them on unbind.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddQuestionFragment_ViewBinding implements Unbinder {
  private AddQuestionFragment target;

  @UiThread
  public AddQuestionFragment_ViewBinding(AddQuestionFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    AddQuestionFragment target = this.target;
    // unbind works once: it clears target first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editFeedback = null;
  }
}
