/*
 * Binds HomeWorkListFragment's search box and clear icon. Taps on the clear icon, the search
 * button and the send button all go to one onViewClicked, which tells them apart by view id.
 * unbind clears the fields and listeners and may run only once.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class HomeWorkListFragment_ViewBinding implements Unbinder {
  private HomeWorkListFragment target;

  private View deleteTextView;

  private View searchView;

  private View sendHomeworkView;

  @UiThread
  public HomeWorkListFragment_ViewBinding(final HomeWorkListFragment target, View source) {
    this.target = target;

    View view;
    target.edKeyWords = Utils.findRequiredViewAsType(source, R.id.ed_key_words, "field 'edKeyWords'", EditText.class);
    // The clear icon is both a field and a click source, so it is found once as a plain view, cast
    // for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'ivDeleteText' and method 'onViewClicked'");
    target.ivDeleteText = Utils.castView(view, R.id.iv_delete_text, "field 'ivDeleteText'", ImageView.class);
    deleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_search, "method 'onViewClicked'");
    // The search and send buttons have no fields; their views are kept only so that unbind can
    // remove the listeners.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_homework, "method 'onViewClicked'");
    sendHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkListFragment target = this.target;
    // target is cleared first, so any later unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edKeyWords = null;
    target.ivDeleteText = null;

    // Removing each listener drops that listener's hold on the fragment through the captured
    // target.
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    sendHomeworkView.setOnClickListener(null);
    sendHomeworkView = null;
  }
}
