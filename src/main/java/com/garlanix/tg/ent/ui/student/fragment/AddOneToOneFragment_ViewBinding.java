/*
 * Connects AddOneToOneFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns the fragment's fields, and makes the class TextView call onViewClicked through a
 * debouncing listener. unbind clears the fields and that listener, and a second call to unbind
 * throws.
 */
package com.garlanix.tg.ent.ui.student.fragment;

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

public class AddOneToOneFragment_ViewBinding implements Unbinder {
  private AddOneToOneFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the class TextView.
   */
  private View childClassView;

  @UiThread
  public AddOneToOneFragment_ViewBinding(final AddOneToOneFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editCourseName = Utils.findRequiredViewAsType(source, R.id.edit_course_name, "field 'editCourseName'", EditText.class);
    target.editCourseTime = Utils.findRequiredViewAsType(source, R.id.edit_course_time, "field 'editCourseTime'", EditText.class);
    target.editCourseLength = Utils.findRequiredViewAsType(source, R.id.edit_course_length, "field 'editCourseLength'", EditText.class);
    // The class view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.txt_child_class, "field 'txtChildClass' and method 'onViewClicked'");
    target.txtChildClass = Utils.castView(view, R.id.txt_child_class, "field 'txtChildClass'", TextView.class);
    childClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.editIntro = Utils.findRequiredViewAsType(source, R.id.edit_intro, "field 'editIntro'", EditText.class);
    target.tvEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'tvEditorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOneToOneFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editCourseName = null;
    target.editCourseTime = null;
    target.editCourseLength = null;
    target.txtChildClass = null;
    target.editIntro = null;
    target.tvEditorNum = null;

    // Detaching the listener stops clicks from reaching a fragment whose fields are now null.
    childClassView.setOnClickListener(null);
    childClassView = null;
  }
}
