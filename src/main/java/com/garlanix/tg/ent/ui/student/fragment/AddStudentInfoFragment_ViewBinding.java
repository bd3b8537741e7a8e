/*
 * Butter Knife binding for AddStudentInfoFragment. The constructor looks up each annotated view in
 * source, assigns it to the fragment field, and, for each clicked id, installs a debouncing
 * listener that forwards to onViewClicked. Clicked views are also kept in the view fields so
 * unbind can detach their listeners. unbind clears the target and every reference, and can run
 * only once.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddStudentInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private AddStudentInfoFragment target;

  private View viewToolbarMenu;

  private View viewImgHeader;

  private View viewEditName;

  private View viewEditPhone;

  private View viewChildGrade;

  private View viewBtnDeleteLayout;

  /**
   * The fl_ rows have only a click binding and no fragment field, so these fields hold the only
   * references to them.
   */
  private View viewHeadImage;

  private View viewGrade;

  private View viewSex;

  private View viewName;

  private View viewPhone;

  /**
   * findRequiredView throws if an id is missing from source, and the description string names the
   * field and method in that error.
   */
  @UiThread
  public AddStudentInfoFragment_ViewBinding(final AddStudentInfoFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each view is looked up once and then cast, so the same view serves both the field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_menu, "field 'tvToolbarMenu' and method 'onViewClicked'");
    target.tvToolbarMenu = Utils.castView(view, R.id.tv_toolbar_menu, "field 'tvToolbarMenu'", TextView.class);
    viewToolbarMenu = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", ImageView.class);
    viewImgHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", EditText.class);
    viewEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'onViewClicked'");
    target.editPhone = Utils.castView(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
    viewEditPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click bindings are looked up and cast in one call and get no listener.
    target.radioGenderMale = Utils.findRequiredViewAsType(source, R.id.radio_gender_male, "field 'radioGenderMale'", RadioButton.class);
    target.radioGenderFemale = Utils.findRequiredViewAsType(source, R.id.radio_gender_female, "field 'radioGenderFemale'", RadioButton.class);
    target.radioGender = Utils.findRequiredViewAsType(source, R.id.radio_gender, "field 'radioGender'", RadioGroup.class);
    target.editIntro = Utils.findRequiredViewAsType(source, R.id.edit_intro, "field 'editIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_child_grade, "field 'tvChildGrade' and method 'onViewClicked'");
    target.tvChildGrade = Utils.castView(view, R.id.txt_child_grade, "field 'tvChildGrade'", TextView.class);
    viewChildGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'tvEditNum'", TextView.class);
    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_layout, "field 'ivBtnQuestion' and method 'onViewClicked'");
    target.ivBtnQuestion = Utils.castView(view, R.id.tv_btn_delete_layout, "field 'ivBtnQuestion'", ImageView.class);
    viewBtnDeleteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only binding; the description mentions only the method, since no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.fl_head_image, "method 'onViewClicked'");
    viewHeadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_grade, "method 'onViewClicked'");
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sex, "method 'onViewClicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target, then nulls this.target before clearing, so a second call fails on the null check
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddStudentInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment keeps no views after unbind.
    target.toolbar = null;
    target.tvToolbarMenu = null;
    target.imgHeader = null;
    target.editName = null;
    target.editPhone = null;
    target.radioGenderMale = null;
    target.radioGenderFemale = null;
    target.radioGender = null;
    target.editIntro = null;
    target.tvChildGrade = null;
    target.tvEditNum = null;
    target.llTipLayout = null;
    target.ivBtnQuestion = null;

    // Detaches each listener, whose closure holds the fragment, before dropping the view
    // reference.
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
    viewImgHeader.setOnClickListener(null);
    viewImgHeader = null;
    viewEditName.setOnClickListener(null);
    viewEditName = null;
    viewEditPhone.setOnClickListener(null);
    viewEditPhone = null;
    viewChildGrade.setOnClickListener(null);
    viewChildGrade = null;
    viewBtnDeleteLayout.setOnClickListener(null);
    viewBtnDeleteLayout = null;
    viewHeadImage.setOnClickListener(null);
    viewHeadImage = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
