/*
 * Binds VideoSelectFragment's views by id under the supplied root view. Clicks on the send text,
 * album label, back button and preview view go to onViewClicked, which dispatches on the view id.
 * The clickable views are kept so that unbind can detach their listeners as well as null the
 * fields; the fragment calls unbind from onDestroyView.
 */
package com.garlanix.tg.ent.ui.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class VideoSelectFragment_ViewBinding implements Unbinder {
  private VideoSelectFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the back and preview views have no field
   * on the fragment.
   */
  private View sendView;
  private View albumView;
  private View backView;
  private View previewView;

  @UiThread
  public VideoSelectFragment_ViewBinding(final VideoSelectFragment target, View source) {
    this.target = target;

    View view;
    // The send and album views are both a field and a click target, so each is found once and then
    // cast. A missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_bar_common_right_text, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
    sendView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one is re-enabled on the next main-thread pass, so rapid repeat taps count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_video_album, "field 'mVideoAlbum' and method 'onViewClicked'");
    target.mVideoAlbum = Utils.castView(view, R.id.select_video_album, "field 'mVideoAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_common_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "method 'onViewClicked'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoSelectFragment target = this.target;
    // A second unbind throws IllegalStateException because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSend = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mVideoAlbum = null;

    sendView.setOnClickListener(null);
    sendView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    backView.setOnClickListener(null);
    backView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
