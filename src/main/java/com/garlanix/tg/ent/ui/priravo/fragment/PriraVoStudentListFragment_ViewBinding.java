/*
 * Binds PriraVoStudentListFragment's filter button, keyword field and search container, and sends
 * debounced clicks from the filter and search buttons to onViewClicked(View), which tells them
 * apart by id. The constructor fails on any missing id. unbind nulls the three fields, detaches
 * both listeners, and throws if called a second time.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PriraVoStudentListFragment_ViewBinding implements Unbinder {
  private PriraVoStudentListFragment target;

  private View filterView;

  private View searchView;

  @UiThread
  public PriraVoStudentListFragment_ViewBinding(final PriraVoStudentListFragment target,
      View source) {
    this.target = target;

    View view;
    // The filter button is both a field and a click target, so one lookup serves both, and the
    // view is also kept in filterView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_filter, "field 'tvBtnFilter' and method 'onViewClicked'");
    target.tvBtnFilter = Utils.castView(view, R.id.tv_btn_filter, "field 'tvBtnFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edKeyWords = Utils.findRequiredViewAsType(source, R.id.ed_key_words, "field 'edKeyWords'", EditText.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    // The search button has no fragment field, so searchView holds it only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'onViewClicked'");
    searchView = view;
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
    PriraVoStudentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnFilter = null;
    target.edKeyWords = null;
    target.llSearchView = null;

    // Listeners are detached after the fragment fields are cleared; this works because filterView
    // and searchView still hold the views.
    filterView.setOnClickListener(null);
    filterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
