/*
 * Butter Knife view binding for DynamicDetailFragment. The constructor looks up each required view
 * by id and assigns it to the fragment's field; a missing view or one of the wrong type throws.
 * Touches on the trends detail container are routed to onViewClicked. unbind must be called at
 * most once: it nulls every bound field, removes the touch listener and throws if the bindings are
 * already cleared.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.keyboard.RichKeyboard;
import com.garlanix.tg.ent.ui.trends.circle.widgets.CommentListView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.MultiImageView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.PraiseListView;
import com.garlanix.tg.ent.ui.trends.circle.widgets.WarpLinearLayout;

public class DynamicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws.
   */
  private DynamicDetailFragment target;

  /**
   * Kept so unbind can remove the touch listener it set.
   */
  private View viewTrendsDetailContainer;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DynamicDetailFragment_ViewBinding(final DynamicDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.sns_btn, "field 'snsBtn'", ImageView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praise_listView, "field 'praiseListView'", PraiseListView.class);
    target.linDig = Utils.findRequiredView(source, R.id.lin_dig, "field 'linDig'");
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentListView'", CommentListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.dig_comment_body, "field 'digCommentBody'", LinearLayout.class);
    target.multiImgView = Utils.findRequiredViewAsType(source, R.id.multi_img_view, "field 'multiImgView'", MultiImageView.class);
    target.ivDuoren = Utils.findRequiredViewAsType(source, R.id.iv_duoren_btn, "field 'ivDuoren'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.warpLinearLayout = Utils.findRequiredViewAsType(source, R.id.warp_linear_layout, "field 'warpLinearLayout'", WarpLinearLayout.class);
    target.mRichKeyboard = Utils.findRequiredViewAsType(source, R.id.rich_keyboard, "field 'mRichKeyboard'", RichKeyboard.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.list_player, "field 'videoPlayer'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    // The description string names the handler method, so a missing container reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.trends_detail_container, "method 'onViewClicked'");
    viewTrendsDetailContainer = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returns onViewClicked's result directly. Because that is false, the touch is not
        // consumed and the container's own handling continues.
        return target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailFragment target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure later in this method leaves the
    // binding marked as cleared.
    this.target = null;

    target.ivMainTitle = null;
    target.tvMainTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.headIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.shopNameTv = null;
    target.deleteBtn = null;
    target.snsBtn = null;
    target.praiseListView = null;
    target.linDig = null;
    target.commentListView = null;
    target.digCommentBody = null;
    target.multiImgView = null;
    target.ivDuoren = null;
    target.tvContent = null;
    target.warpLinearLayout = null;
    target.mRichKeyboard = null;
    target.videoPlayer = null;
    target.flVideo = null;

    // Removing the listener drops the lambda's reference to the fragment, so the container no
    // longer calls onViewClicked.
    viewTrendsDetailContainer.setOnTouchListener(null);
    viewTrendsDetailContainer = null;
  }
}
