/*
 * Connects BaseTrendsEditorFragment's view fields to the views in its layout and sends clicks on
 * the comment row, publish and cancel views to onViewClicked. unbind later reverses all of it.
 * Each view is a required lookup by id, so a layout missing any of them fails when binding. The
 * three clickable views are kept so their listeners can be removed in unbind.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.keyboard.EmoticonEditText;
import com.garlanix.tg.ent.common.widget.keyboard.MenuKeyboard;

public class BaseTrendsEditorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BaseTrendsEditorFragment target;

  private View viewCommentEditor;

  private View viewPublish;

  private View viewCancel;

  @UiThread
  public BaseTrendsEditorFragment_ViewBinding(final BaseTrendsEditorFragment target, View source) {
    this.target = target;

    View view;
    target.mTrendsEditor = Utils.findRequiredViewAsType(source, R.id.et_trends_content, "field 'mTrendsEditor'", EmoticonEditText.class);
    target.mEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'mEditorNum'", TextView.class);
    target.mTrendsPhotoList = Utils.findRequiredViewAsType(source, R.id.rl_trends_photos, "field 'mTrendsPhotoList'", RecyclerView.class);
    target.mFastEditor = Utils.findRequiredViewAsType(source, R.id.ll_fast_editor, "field 'mFastEditor'", LinearLayout.class);
    // The comment row is both a field and a click target. It is found once, cast for the field,
    // and kept in viewCommentEditor for unbind.
    view = Utils.findRequiredView(source, R.id.ll_comment_editor, "field 'mCommentEditor' and method 'onViewClicked'");
    target.mCommentEditor = Utils.castView(view, R.id.ll_comment_editor, "field 'mCommentEditor'", LinearLayout.class);
    viewCommentEditor = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = Utils.castView(view, R.id.tv_publish, "field 'mPublish'", TextView.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.menu_keyboard, "field 'mKeyboard'", MenuKeyboard.class);
    // Cancel has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTrendsEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrendsEditor = null;
    target.mEditorNum = null;
    target.mTrendsPhotoList = null;
    target.mFastEditor = null;
    target.mCommentEditor = null;
    target.mToolbar = null;
    target.mPublish = null;
    target.mTvMainTitle = null;
    target.mKeyboard = null;

    viewCommentEditor.setOnClickListener(null);
    viewCommentEditor = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
