/*
 * ButterKnife binding for TrendsSelectChildrenFragment. The constructor looks up the title,
 * toolbar, cancel and publish texts, the multi-select row and the count text in the given view. It
 * attaches debounced click listeners that all call onViewClicked, which switches on the view id.
 * unbind nulls the fragment's fields and detaches the four listeners, and it can run only once per
 * binding.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class TrendsSelectChildrenFragment_ViewBinding implements Unbinder {
  private TrendsSelectChildrenFragment target;

  /**
   * The four clicked views are held here so unbind can remove their listeners. The two bottom
   * buttons are bound only for clicks, not to fragment fields.
   */
  private View viewCancel;

  private View viewPublish;

  private View viewBtnCancel;

  private View viewBtnOk;

  @UiThread
  public TrendsSelectChildrenFragment_ViewBinding(final TrendsSelectChildrenFragment target,
      View source) {
    this.target = target;

    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is absent, so each id used here must exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMultiLayout = Utils.findRequiredViewAsType(source, R.id.ll_multi_layout, "field 'mMultiLayout'", LinearLayout.class);
    target.mTvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'mTvChildCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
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
    TrendsSelectChildrenFragment target = this.target;
    // Nulling target first makes a second unbind throw rather than touch fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mTvCancel = null;
    target.mTvPublish = null;
    target.mMultiLayout = null;
    target.mTvChildCount = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
