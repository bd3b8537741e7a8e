/*
 * ButterKnife binding for NoticeListFragment. The constructor looks up the tip layout and the
 * close-tip view in the inflated root, and it fails if either id is missing. It also wires the
 * close view's debounced click to onViewClicked. unbind reverses both steps, and calling it a
 * second time throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.notice.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class NoticeListFragment_ViewBinding implements Unbinder {
  private NoticeListFragment target;

  private View closeTipView;

  @UiThread
  public NoticeListFragment_ViewBinding(final NoticeListFragment target, View source) {
    this.target = target;

    View view;
    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_layout, "method 'onViewClicked'");
    // This reference is kept so that unbind can remove the click listener later.
    closeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind trip the check above.
    this.target = null;

    target.llTipLayout = null;

    closeTipView.setOnClickListener(null);
    closeTipView = null;
  }
}
