/*
 * ButterKnife binding for UserChatRecordActivity. The two-argument constructor looks up each view
 * by id under the source view and writes it into the activity's fields, then routes clicks on the
 * call and message rows to target.onViewClicked. unbind reverses all of this, clearing the fields
 * and removing the two listeners.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds UserChatRecordActivity's five view fields and its call and message clicks; unbind may be called once.
 */
public class UserChatRecordActivity_ViewBinding implements Unbinder {
  private UserChatRecordActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View viewRlCallPhone;

  private View viewRlSendMessage;

  @UiThread
  public UserChatRecordActivity_ViewBinding(UserChatRecordActivity target) {
    // The activity's decor view is the root that is searched, so the content view must already be
    // set; a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChatRecordActivity_ViewBinding(final UserChatRecordActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onViewClicked'");
    viewRlCallPhone = view;
    // DebouncingOnClickListener drops a second click that comes before the first one has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_message, "method 'onViewClicked'");
    viewRlSendMessage = view;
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
    // The target is cleared before anything else, so a second unbind fails at the check with
    // IllegalStateException instead of a NullPointerException on the view fields that were already
    // cleared.
    UserChatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvSignature = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from views that
    // may live longer than it does.
    viewRlCallPhone.setOnClickListener(null);
    viewRlCallPhone = null;
    viewRlSendMessage.setOnClickListener(null);
    viewRlSendMessage = null;
  }
}
