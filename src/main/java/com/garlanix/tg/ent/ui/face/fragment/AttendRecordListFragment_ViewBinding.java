/*
 * Binds AttendRecordListFragment's views into its fields and routes the cancel button's clicks to
 * onViewClicked; unbind undoes all of it. Each lookup is required, so a missing id or a wrong view
 * type fails inside the constructor, and the message names the affected field. The cancel view is
 * also kept in viewBtnCancel so that unbind can detach its listener later.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.garlanix.tg.ent.ui.student.widget.SearchView;

public class AttendRecordListFragment_ViewBinding implements Unbinder {
  private AttendRecordListFragment target;

  private View viewBtnCancel;

  @UiThread
  public AttendRecordListFragment_ViewBinding(final AttendRecordListFragment target, View source) {
    this.target = target;

    View view;
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTitle'", TextView.class);
    target.mSearchEditor = Utils.findRequiredViewAsType(source, R.id.ed_search_key_words, "field 'mSearchEditor'", SearchView.class);
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", RecyclerView.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_container, "field 'mSearchContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "field 'tvBtnCancel' and method 'onViewClicked'");
    target.tvBtnCancel = Utils.castView(view, R.id.tv_btn_cancel, "field 'tvBtnCancel'", TextView.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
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
    AttendRecordListFragment target = this.target;
    // target is cleared right after this check, so a second call to unbind throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSidebar = null;
    target.mTvShowchar = null;
    target.mTitle = null;
    target.mSearchEditor = null;
    target.mSearchList = null;
    target.mSearchContainer = null;
    target.tvBtnCancel = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
