/*
 * Sets the annotated view fields of StudentGroupListActivity from views found by id under a root
 * view, and routes clicks on the menu text to onViewClicked. The constructor fails at once if any
 * required view is missing or has the wrong type. unbind reverses the work: it nulls every field
 * and removes the click listener.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.student.widget.SearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StudentGroupListActivity_ViewBinding implements Unbinder {
  private StudentGroupListActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvMenuView;

  @UiThread
  public StudentGroupListActivity_ViewBinding(StudentGroupListActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentGroupListActivity_ViewBinding(final StudentGroupListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_manager, "field 'tvMenuManager' and method 'onViewClicked'");
    target.tvMenuManager = Utils.castView(view, R.id.tv_menu_manager, "field 'tvMenuManager'", TextView.class);
    tvMenuView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSearchEditor = Utils.findRequiredViewAsType(source, R.id.ed_search_key_words, "field 'mSearchEditor'", SearchView.class);
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", RecyclerView.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_container, "field 'mSearchContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentGroupListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.toolbar = null;
    target.tvMenuManager = null;
    target.mSearchEditor = null;
    target.mSearchList = null;
    target.mSearchContainer = null;

    // Removing the listener stops the menu view from holding a reference to the activity.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
  }
}
