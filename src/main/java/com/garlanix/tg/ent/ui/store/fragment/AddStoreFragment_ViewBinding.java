/*
 * Wires the views of AddStoreFragment's layout into its fields and routes their events back to it,
 * then undoes all of that in unbind. The constructor looks up each id in source and assigns the
 * typed view to the fragment. Three clickable views forward clicks to onViewClicked, and three
 * edit fields forward finished edits to their onAfter...TextChanged handlers. The private View and
 * TextWatcher fields keep what unbind needs to detach those listeners. The constructor runs on the
 * UI thread once per inflated view tree, and unbind may be called only once.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddStoreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as
   * released, which is how a second unbind call is detected.
   */
  private AddStoreFragment target;

  /**
   * Views kept only so unbind can remove the listeners attached to them, since unbind nulls the
   * fragment's own fields before it detaches anything.
   */
  private View layoutLogoView;

  /**
   * The watcher instance is held so unbind can remove this same object; a newly built watcher
   * would not match the one already registered.
   */
  private TextWatcher orgNameWatcher;

  private View orgNameView;

  private View locationView;

  private TextWatcher doorNumWatcher;

  private View doorNumView;

  private TextWatcher introduceWatcher;

  private View introduceView;

  private View nextButtonView;

  @UiThread
  public AddStoreFragment_ViewBinding(final AddStoreFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the given description if the id is absent or the view has
    // the wrong type, so a layout missing any of these ids stops binding at that point.
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.tvAddTip = Utils.findRequiredViewAsType(source, R.id.tv_add_tip, "field 'tvAddTip'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtLogo = Utils.findRequiredViewAsType(source, R.id.txt_logo, "field 'txtLogo'", TextView.class);
    // The description names both the field and the handler because this one view serves as both.
    view = Utils.findRequiredView(source, R.id.layout_logo, "field 'layoutLogo' and method 'onViewClicked'");
    target.layoutLogo = Utils.castView(view, R.id.layout_logo, "field 'layoutLogo'", RelativeLayout.class);
    layoutLogoView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap on the logo area reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The logo, location and next-button clicks all land in onViewClicked with the clicked
        // view, so that one method receives calls from three different sources.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_org_name, "field 'editOrgName' and method 'onAfterOrgNameTextChanged'");
    target.editOrgName = Utils.castView(view, R.id.edit_org_name, "field 'editOrgName'", EditText.class);
    orgNameView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are required by the
    // interface and left empty.
    orgNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Editable is a CharSequence, so castParam always succeeds here; the handler receives the
        // whole current text, not just the changed range.
        target.onAfterOrgNameTextChanged(Utils.castParam(s, "afterTextChanged", 0, "onAfterOrgNameTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(orgNameWatcher);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation' and method 'onViewClicked'");
    target.layoutLocation = Utils.castView(view, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_door_num, "field 'editDoorNum' and method 'onAfterDoorNumTextChanged'");
    target.editDoorNum = Utils.castView(view, R.id.edit_door_num, "field 'editDoorNum'", EditText.class);
    doorNumView = view;
    doorNumWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterDoorNumTextChanged(Utils.castParam(s, "afterTextChanged", 0, "onAfterDoorNumTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(doorNumWatcher);
    view = Utils.findRequiredView(source, R.id.edit_introduce, "field 'editIntroduce' and method 'onAfterIntroduceTextChanged'");
    target.editIntroduce = Utils.castView(view, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
    introduceView = view;
    introduceWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterIntroduceTextChanged(Utils.castParam(s, "afterTextChanged", 0, "onAfterIntroduceTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(introduceWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining four views are bound as fields only, with no listener, so unbind has nothing
    // to detach for them.
    target.llStoreNext = Utils.findRequiredViewAsType(source, R.id.ll_store_next, "field 'llStoreNext'", LinearLayout.class);
    target.mEditOrgPhone = Utils.findRequiredViewAsType(source, R.id.edit_org_phone, "field 'mEditOrgPhone'", EditText.class);
    target.llStoreType = Utils.findRequiredViewAsType(source, R.id.ll_store_type, "field 'llStoreType'", LinearLayout.class);
    target.rvStoreType = Utils.findRequiredViewAsType(source, R.id.rv_store_type, "field 'rvStoreType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStoreFragment target = this.target;
    // The target reference is cleared on the first pass, so calling unbind twice throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // object lives on; fragment code that touches these fields after unbind sees null.
    target.ivMainTitle = null;
    target.tvMainTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.tvAddTip = null;
    target.imgLogo = null;
    target.txtLogo = null;
    target.layoutLogo = null;
    target.editOrgName = null;
    target.txtLocation = null;
    target.layoutLocation = null;
    target.editDoorNum = null;
    target.editIntroduce = null;
    target.btnNext = null;
    target.llStoreNext = null;
    target.mEditOrgPhone = null;
    target.llStoreType = null;
    target.rvStoreType = null;

    // Detaching listeners drops the anonymous objects that capture target, so the views no longer
    // hold the fragment through them.
    layoutLogoView.setOnClickListener(null);
    layoutLogoView = null;
    ((TextView) orgNameView).removeTextChangedListener(orgNameWatcher);
    orgNameWatcher = null;
    orgNameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    ((TextView) doorNumView).removeTextChangedListener(doorNumWatcher);
    doorNumWatcher = null;
    doorNumView = null;
    ((TextView) introduceView).removeTextChangedListener(introduceWatcher);
    introduceWatcher = null;
    introduceView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
