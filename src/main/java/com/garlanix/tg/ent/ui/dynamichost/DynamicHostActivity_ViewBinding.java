/*
 * Connects DynamicHostActivity's annotated fields and its onViewClicked handler to the views in
 * its window; ButterKnife.bind loads this class by name. The constructor finds each view by id,
 * assigns it to the activity and attaches a debouncing click listener to the five clickable views.
 * It keeps its own references to those five views so that unbind can detach the listeners. unbind
 * can run only once: it nulls every bound activity field and every listener.
 */
package com.garlanix.tg.ent.ui.dynamichost;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class DynamicHostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private DynamicHostActivity target;

  /**
   * These five references exist only so unbind can remove the listeners. For ll_debug_url1,
   * llDebugUrl1View is the only reference, because the activity has no field for that view.
   */
  private View btnOkView;

  private View llReleaseUrlView;

  private View llDebugUrlView;

  private View llPreReleaseUrlView;

  private View llDebugUrl1View;

  @UiThread
  public DynamicHostActivity_ViewBinding(DynamicHostActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicHostActivity_ViewBinding(final DynamicHostActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field if the id is absent. The
    // AsType variant also fails if the view is not of the given class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mCkReleaseUrl = Utils.findRequiredViewAsType(source, R.id.ck_release_url, "field 'mCkReleaseUrl'", CheckBox.class);
    target.mCkDebugUrl = Utils.findRequiredViewAsType(source, R.id.ck_debug_url, "field 'mCkDebugUrl'", CheckBox.class);
    target.mCkDebugUrl1 = Utils.findRequiredViewAsType(source, R.id.ck_debug_url1, "field 'mCkDebugUrl1'", CheckBox.class);
    target.mEdCustomUrl = Utils.findRequiredViewAsType(source, R.id.ed_custom_url, "field 'mEdCustomUrl'", EditText.class);
    View view;
    // The description names both the field and the handler, so a missing-view error says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", TextView.class);
    btnOkView = view;
    // A click that arrives before the previous click's debounce has reset on the main thread is
    // dropped, so a fast double tap on OK fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_url, "field 'mLlReleaseUrl' and method 'onViewClicked'");
    target.mLlReleaseUrl = Utils.castView(view, R.id.ll_release_url, "field 'mLlReleaseUrl'", LinearLayout.class);
    llReleaseUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_debug_url, "field 'mLlDebugUrl' and method 'onViewClicked'");
    target.mLlDebugUrl = Utils.castView(view, R.id.ll_debug_url, "field 'mLlDebugUrl'", LinearLayout.class);
    llDebugUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlCustomUrl = Utils.findRequiredViewAsType(source, R.id.ll_custom_url, "field 'mLlCustomUrl'", LinearLayout.class);
    target.ckPreReleaseUrl = Utils.findRequiredViewAsType(source, R.id.ck_pre_release_url, "field 'ckPreReleaseUrl'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_pre_release_url, "field 'llPreReleaseUrl' and method 'onViewClicked'");
    target.llPreReleaseUrl = Utils.castView(view, R.id.ll_pre_release_url, "field 'llPreReleaseUrl'", LinearLayout.class);
    llPreReleaseUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_debug_url1, "method 'onViewClicked'");
    llDebugUrl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicHostActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mCkReleaseUrl = null;
    target.mCkDebugUrl = null;
    target.mCkDebugUrl1 = null;
    target.mEdCustomUrl = null;
    target.mBtnOk = null;
    target.mLlReleaseUrl = null;
    target.mLlDebugUrl = null;
    target.mLlCustomUrl = null;
    target.ckPreReleaseUrl = null;
    target.llPreReleaseUrl = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llReleaseUrlView.setOnClickListener(null);
    llReleaseUrlView = null;
    llDebugUrlView.setOnClickListener(null);
    llDebugUrlView = null;
    llPreReleaseUrlView.setOnClickListener(null);
    llPreReleaseUrlView = null;
    llDebugUrl1View.setOnClickListener(null);
    llDebugUrl1View = null;
  }
}
