/*
 * Binds HomeV2Fragment's button field and sends its clicks to onViewClicked. The clicked view is
 * also kept in viewTvView so unbind can remove the listener. After unbind, both the fragment field
 * and that reference are null.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class HomeV2Fragment_ViewBinding implements Unbinder {
  private HomeV2Fragment target;

  private View viewTvView;

  @UiThread
  public HomeV2Fragment_ViewBinding(final HomeV2Fragment target, View source) {
    this.target = target;

    View view;
    // Throws if tv_view is missing from source, and castView then throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'mTvView' and method 'onViewClicked'");
    target.mTvView = Utils.castView(view, R.id.tv_view, "field 'mTvView'", Button.class);
    viewTvView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps open the page only once.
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
    HomeV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvView = null;

    // The listener captures the fragment, so it is detached here before the reference is dropped,
    // so the view no longer holds the fragment.
    viewTvView.setOnClickListener(null);
    viewTvView = null;
  }
}
