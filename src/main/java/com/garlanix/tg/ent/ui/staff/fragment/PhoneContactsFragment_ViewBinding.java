/*
 * Connects PhoneContactsFragment to its layout. The constructor stores five required views in the
 * fragment's fields and sends clicks on the search row to onViewClicked. unbind clears those
 * fields and that click listener. Each binding can be unbound once, and a second call throws
 * because target is already null.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.view.SideBar;

public class PhoneContactsFragment_ViewBinding implements Unbinder {
  private PhoneContactsFragment target;

  private View layoutSearchView;

  @UiThread
  public PhoneContactsFragment_ViewBinding(final PhoneContactsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is absent or the view is not the requested
    // type, so the layout must hold all five views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.phone_contact_list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so rapid taps
    // do not open several search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.layoutEmpty = null;
    target.mSidebar = null;
    target.mTvShowchar = null;
    target.mListView = null;

    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
