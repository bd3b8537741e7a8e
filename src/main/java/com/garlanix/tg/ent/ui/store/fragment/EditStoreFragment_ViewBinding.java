/*
 * Binds EditStoreFragment's layout views to its fields and routes clicks on nine views to the
 * single handler onViewClicked; unbind reverses both steps. The three EditText fields here get
 * click listeners rather than text watchers. Five of the clickable views are held only in this
 * class's private fields, because the fragment keeps no field for them, and those fields exist so
 * unbind can detach the listeners. Construct once per view tree on the UI thread; unbind may be
 * called only once.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class EditStoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value means the bindings were already released.
   */
  private EditStoreFragment target;

  /**
   * Each private View field mirrors one view that received a click listener; for the five layouts
   * without a fragment field, it is unbind's only route to that view.
   */
  private View editDoorNumView;

  private View editIntroduceView;

  private View orgNameView;

  private View layoutLogoView;

  private View locationView;

  private View eduView;

  private View healthView;

  private View sitePicView;

  private View estatePicView;

  @UiThread
  public EditStoreFragment_ViewBinding(final EditStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
    // This EditText gets only a click listener and no text watcher, so edits typed into it are not
    // reported to the fragment by this binding.
    view = Utils.findRequiredView(source, R.id.edit_door_num, "field 'mEditDoorNum' and method 'onViewClicked'");
    target.mEditDoorNum = Utils.castView(view, R.id.edit_door_num, "field 'mEditDoorNum'", EditText.class);
    editDoorNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this class calls the same method with the tapped view, so onViewClicked
        // sees nine different sources through one entry point.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_introduce, "field 'mEditIntroduce' and method 'onViewClicked'");
    target.mEditIntroduce = Utils.castView(view, R.id.edit_introduce, "field 'mEditIntroduce'", EditText.class);
    editIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field lookups with no listener: the fragment only reads or updates these views.
    target.mImgEdu = Utils.findRequiredViewAsType(source, R.id.img_edu, "field 'mImgEdu'", ImageView.class);
    target.mTxtEdu = Utils.findRequiredViewAsType(source, R.id.txt_edu, "field 'mTxtEdu'", TextView.class);
    target.mImgHealth = Utils.findRequiredViewAsType(source, R.id.img_health, "field 'mImgHealth'", ImageView.class);
    target.mTxtHealth = Utils.findRequiredViewAsType(source, R.id.txt_health, "field 'mTxtHealth'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.edit_org_name, "field 'mEditOrgName' and method 'onViewClicked'");
    target.mEditOrgName = Utils.castView(view, R.id.edit_org_name, "field 'mEditOrgName'", EditText.class);
    orgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logo, "field 'layoutLogo' and method 'onViewClicked'");
    target.layoutLogo = Utils.castView(view, R.id.layout_logo, "field 'layoutLogo'", RelativeLayout.class);
    layoutLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSitePic = Utils.findRequiredViewAsType(source, R.id.txt_site_pic, "field 'mTvSitePic'", TextView.class);
    target.mTvEstatePic = Utils.findRequiredViewAsType(source, R.id.txt_estate_pic, "field 'mTvEstatePic'", TextView.class);
    target.mEditOrgPhone = Utils.findRequiredViewAsType(source, R.id.edit_org_phone, "field 'mEditOrgPhone'", EditText.class);
    target.rvStoreType = Utils.findRequiredViewAsType(source, R.id.rv_store_type, "field 'rvStoreType'", RecyclerView.class);
    // Only the handler is named in the description because the fragment has no layoutLocation
    // field; the view is looked up solely to attach the click listener.
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edu, "method 'onViewClicked'");
    eduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_health, "method 'onViewClicked'");
    healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_site_pic, "method 'onViewClicked'");
    sitePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_estate_pic, "method 'onViewClicked'");
    estatePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoreFragment target = this.target;
    // A second call throws, since target was cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are detached; listener removal uses this class's own view
    // references, so it does not depend on the fragment fields just cleared.
    target.mImgLogo = null;
    target.mTxtLocation = null;
    target.mEditDoorNum = null;
    target.mEditIntroduce = null;
    target.mImgEdu = null;
    target.mTxtEdu = null;
    target.mImgHealth = null;
    target.mTxtHealth = null;
    target.mToolbar = null;
    target.mEditOrgName = null;
    target.layoutLogo = null;
    target.mTvSitePic = null;
    target.mTvEstatePic = null;
    target.mEditOrgPhone = null;
    target.rvStoreType = null;

    // Clearing each click listener drops the anonymous handler that holds target, so the views
    // stop referencing the fragment.
    editDoorNumView.setOnClickListener(null);
    editDoorNumView = null;
    editIntroduceView.setOnClickListener(null);
    editIntroduceView = null;
    orgNameView.setOnClickListener(null);
    orgNameView = null;
    layoutLogoView.setOnClickListener(null);
    layoutLogoView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    eduView.setOnClickListener(null);
    eduView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    sitePicView.setOnClickListener(null);
    sitePicView = null;
    estatePicView.setOnClickListener(null);
    estatePicView = null;
  }
}
