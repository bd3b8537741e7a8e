/*
 * ButterKnife view binding for the student picker. The constructor looks up each required view in
 * source, casts it and stores it in the fragment's field. For five of the views it also attaches a
 * debouncing click listener that forwards to onViewClicked. unbind clears those fields and
 * listeners, and it may run only once.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SelectHomeWorkStudentFragment_ViewBinding implements Unbinder {
  private SelectHomeWorkStudentFragment target;

  /**
   * Each view with a listener is kept here so unbind can detach its listener.
   */
  private View viewBtnFilter;

  private View viewAllSelect;

  private View viewDeleteText;

  private View viewToolbarMenu;

  private View viewBtnSearch;

  @UiThread
  public SelectHomeWorkStudentFragment_ViewBinding(final SelectHomeWorkStudentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_btn_filter, "field 'tvBtnFilter' and method 'onViewClicked'");
    target.tvBtnFilter = Utils.castView(view, R.id.tv_btn_filter, "field 'tvBtnFilter'", TextView.class);
    viewBtnFilter = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The keyword field and the search container are bound without click listeners.
    target.edKeyWords = Utils.findRequiredViewAsType(source, R.id.ed_key_words, "field 'edKeyWords'", EditText.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'ivDeleteText' and method 'onViewClicked'");
    target.ivDeleteText = Utils.castView(view, R.id.iv_delete_text, "field 'ivDeleteText'", ImageView.class);
    viewDeleteText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_menu, "field 'tvToolbarMenu' and method 'onViewClicked'");
    target.tvToolbarMenu = Utils.castView(view, R.id.tv_toolbar_menu, "field 'tvToolbarMenu'", TextView.class);
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search button gets no fragment field; it is kept only here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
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
    SelectHomeWorkStudentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other work, so a repeat call fails at the check above.
    this.target = null;

    // Dropping the fragment's view fields lets the views be collected after the fragment's view is
    // destroyed.
    target.tvBtnFilter = null;
    target.tvAllSelect = null;
    target.edKeyWords = null;
    target.llSearchView = null;
    target.ivDeleteText = null;
    target.tvToolbarMenu = null;

    // Removing listeners drops their references to the fragment; the views are then released here
    // too.
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewDeleteText.setOnClickListener(null);
    viewDeleteText = null;
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
