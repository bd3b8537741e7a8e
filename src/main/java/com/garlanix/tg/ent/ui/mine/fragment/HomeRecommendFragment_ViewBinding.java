/*
 * Assigns HomeRecommendFragment's mWebView from the common_webview view under the given root,
 * requiring it to exist and be a CommonWebView, and nulls it on unbind. A second unbind finds
 * target already null and throws IllegalStateException.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  @UiThread
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
