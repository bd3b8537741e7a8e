/*
 * Binds StudentListFragment's search field to its view and releases it again. The constructor
 * looks up R.id.ed_search_key_words as a SearchView and stores it on the target; unbind clears
 * both that field and the target reference.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.student.widget.SearchView;

public class StudentListFragment_ViewBinding implements Unbinder {
  private StudentListFragment target;

  @UiThread
  public StudentListFragment_ViewBinding(StudentListFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised if the view is missing or of
    // another type.
    target.edSearchKeyWords = Utils.findRequiredViewAsType(source, R.id.ed_search_key_words, "field 'edSearchKeyWords'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchKeyWords = null;
  }
}
