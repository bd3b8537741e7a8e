/*
 * Binds the views of AddPriraVoFragment's layout into its fields and sends clicks from seven views
 * to its onViewClicked(View); unbind undoes both. The constructor looks up each id in the source
 * view, and ButterKnife's findRequiredView throws when an id is missing. Views that carry a click
 * handler are also kept in private fields, so unbind can still reach them to remove their
 * listeners. Every click goes through a DebouncingOnClickListener, which drops rapid repeated
 * clicks, and a binding can be unbound only once.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddPriraVoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private AddPriraVoFragment target;

  /**
   * These click-target references stay valid after unbind has nulled the fragment's own fields, so
   * the listeners can still be detached at the end of unbind.
   */
  private View toolbarMenuView;

  private View imgHeaderView;

  private View mainTeacherView;

  private View secondTeacherView;

  private View addStudentView;

  private View deleteStudentView;

  private View deletePriraVoView;

  @UiThread
  public AddPriraVoFragment_ViewBinding(final AddPriraVoFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing; the one View
    // found here is stored both in the fragment field and in toolbarMenuView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_menu, "field 'tvToolbarMenu' and method 'onViewClicked'");
    target.tvToolbarMenu = Utils.castView(view, R.id.tv_toolbar_menu, "field 'tvToolbarMenu'", TextView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar, editName, editIntro, tvEditorNum and llEditLayout are bound as fields only,
    // with no listener, so no private reference is kept for them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", ImageView.class);
    imgHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_care_class_main_teacher, "field 'tvPriraVoMainTeacher' and method 'onViewClicked'");
    target.tvPriraVoMainTeacher = Utils.castView(view, R.id.tv_care_class_main_teacher, "field 'tvPriraVoMainTeacher'", TextView.class);
    mainTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_care_class_second_teacher, "field 'tvPriraVoSecondTeacher' and method 'onViewClicked'");
    target.tvPriraVoSecondTeacher = Utils.castView(view, R.id.tv_care_class_second_teacher, "field 'tvPriraVoSecondTeacher'", TextView.class);
    secondTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editIntro = Utils.findRequiredViewAsType(source, R.id.edit_intro, "field 'editIntro'", EditText.class);
    target.tvEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'tvEditorNum'", TextView.class);
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
    // The add-student, delete-student and delete-class buttons exist only as click targets and
    // have no fragment field; the listener passes the clicked View so onViewClicked can tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_btn_add_student, "method 'onViewClicked'");
    addStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_student, "method 'onViewClicked'");
    deleteStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_care_class, "method 'onViewClicked'");
    deletePriraVoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields first and then detaches every click listener; the order
   * works because the listener views are held in this class, not in the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPriraVoFragment target = this.target;
    // A second call throws instead of running again, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarMenu = null;
    target.toolbar = null;
    target.imgHeader = null;
    target.editName = null;
    target.tvPriraVoMainTeacher = null;
    target.tvPriraVoSecondTeacher = null;
    target.editIntro = null;
    target.tvEditorNum = null;
    target.llEditLayout = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the fragment after unbinding.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    mainTeacherView.setOnClickListener(null);
    mainTeacherView = null;
    secondTeacherView.setOnClickListener(null);
    secondTeacherView = null;
    addStudentView.setOnClickListener(null);
    addStudentView = null;
    deleteStudentView.setOnClickListener(null);
    deleteStudentView = null;
    deletePriraVoView.setOnClickListener(null);
    deletePriraVoView = null;
  }
}
