/*
 * Connects PCGuideFragment to its inflated layout: the constructor finds the toolbar and URL text
 * view as required views of the expected types and wires the copy and scan views to onViewClicked.
 * unbind reverses all of this.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PCGuideFragment_ViewBinding implements Unbinder {
  private PCGuideFragment fragment;

  private View webCopyView;

  private View scanButtonView;

  @UiThread
  public PCGuideFragment_ViewBinding(PCGuideFragment fragment, View source) {
    this.fragment = fragment;
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.tvWebUrl = Utils.findRequiredViewAsType(source, R.id.tv_web_url, "field 'tvWebUrl'", TextView.class);
    webCopyView = Utils.findRequiredView(source, R.id.tv_web_copy, "method 'onViewClicked'");
    // Both listeners forward to the same onViewClicked, which tells the two apart by view id.
    webCopyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    scanButtonView = Utils.findRequiredView(source, R.id.tv_btn_scan, "method 'onViewClicked'");
    scanButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PCGuideFragment target = fragment;
    // The fragment reference is cleared first, so a second unbind call throws instead of running
    // on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.toolbar = null;
    target.tvWebUrl = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    webCopyView.setOnClickListener(null);
    webCopyView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
