/*
 * ButterKnife binding for PublishNoticeFragment. The constructor finds the seven @BindView views
 * in the inflated root and assigns them to the fragment's fields. Each lookup fails if its id is
 * missing or the view has another type. unbind nulls all seven fields and drops the fragment
 * reference, and calling it again throws IllegalStateException. This binding wires no click
 * listeners.
 */
package com.garlanix.tg.ent.ui.notice.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class PublishNoticeFragment_ViewBinding implements Unbinder {
  private PublishNoticeFragment target;

  @UiThread
  public PublishNoticeFragment_ViewBinding(PublishNoticeFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a lookup fails.
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.et_notice_content, "field 'mNoticeContent'", EditText.class);
    target.mNoticeTitle = Utils.findRequiredViewAsType(source, R.id.et_notice_title, "field 'mNoticeTitle'", EditText.class);
    target.mTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'mTitleNum'", TextView.class);
    target.mContentNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'mContentNum'", TextView.class);
    target.mNoticePhotoList = Utils.findRequiredViewAsType(source, R.id.rl_notice_photos, "field 'mNoticePhotoList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above.
    this.target = null;

    target.mNoticeContent = null;
    target.mNoticeTitle = null;
    target.mTitleNum = null;
    target.mContentNum = null;
    target.mNoticePhotoList = null;
    target.mToolbar = null;
    target.mTvMainTitle = null;
  }
}
