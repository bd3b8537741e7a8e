/*
 * Connects a SelectTeacherSortFragment to its layout: the constructor finds the toolbar, side bar,
 * letter text, staff list, loading layout and swipe layout in the given root view, stores them in
 * the fragment's @BindView fields and sends list item clicks to the fragment's onItemClick. unbind
 * clears those fields and the list's item click listener, and may run only once.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.ent.common.widget.view.SideBar;

public class SelectTeacherSortFragment_ViewBinding implements Unbinder {
  private SelectTeacherSortFragment target;

  /**
   * The list view is kept so unbind can remove its item click listener after the fragment's field
   * is cleared.
   */
  private View viewStaffList;

  @UiThread
  public SelectTeacherSortFragment_ViewBinding(final SelectTeacherSortFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    // One lookup serves both the field and the click handler, and castView checks that the view
    // really is a ListView.
    view = Utils.findRequiredView(source, R.id.staff_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.staff_list_view, "field 'mListView'", ListView.class);
    viewStaffList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the parent, row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeacherSortFragment target = this.target;
    // A second unbind throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSidebar = null;
    target.mTvShowchar = null;
    target.mListView = null;
    target.mLoadingLayout = null;
    target.mSwipeRefreshLayout = null;

    ((AdapterView<?>) viewStaffList).setOnItemClickListener(null);
    viewStaffList = null;
  }
}
