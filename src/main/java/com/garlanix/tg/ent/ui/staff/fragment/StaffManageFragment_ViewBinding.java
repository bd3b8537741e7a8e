/*
 * Fills a StaffManageFragment's view fields from its layout and sends list item clicks to its
 * onItemClick, as a Butter Knife Unbinder. The constructor looks each view up by id in source and
 * fails if one is missing or of the wrong type; unbind clears those fields and the click listener,
 * and may run only once.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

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

public class StaffManageFragment_ViewBinding implements Unbinder {
  private StaffManageFragment target;

  private View listView;

  @UiThread
  public StaffManageFragment_ViewBinding(final StaffManageFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    View view;
    // The list view is found once, cast for the field and kept in listView so unbind can detach
    // the listener; the listener forwards only the position.
    view = Utils.findRequiredView(source, R.id.staff_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.staff_list_view, "field 'mListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSidebar = null;
    target.mTvShowchar = null;
    target.mListView = null;
    target.mLoadingLayout = null;
    target.mSwipeRefreshLayout = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
