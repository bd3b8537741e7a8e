/*
 * Connects ShareDialog's five annotated fields to views found by id and sends clicks on all five
 * to ShareDialog.onViewClicked. Each click goes through a DebouncingOnClickListener, which
 * ButterKnife uses to ignore clicks that arrive in quick succession, so a double tap does not
 * start a share twice. The constructor keeps every clickable view in its own field so unbind can
 * later detach the listeners. unbind clears both the dialog's fields and these references, and it
 * may run only once.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewWeixin;

  private View viewCircleFriend;

  private View viewQrcode;

  private View viewCancel;

  private View viewIm;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set, as ShareDialog.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and fails with the field name
    // otherwise.
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    // Kept so that unbind can clear the listener on this same view.
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle_friend, "field 'llCircleFriend' and method 'onViewClicked'");
    target.llCircleFriend = Utils.castView(view, R.id.ll_circle_friend, "field 'llCircleFriend'", LinearLayout.class);
    viewCircleFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onViewClicked'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    viewQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_im, "field 'llIM' and method 'onViewClicked'");
    target.llIM = Utils.castView(view, R.id.ll_im, "field 'llIM'", LinearLayout.class);
    viewIm = view;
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
    ShareDialog target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeixin = null;
    target.llCircleFriend = null;
    target.llQrcode = null;
    target.tvCancel = null;
    target.llIM = null;

    // The listeners are removed because the anonymous listeners capture the dialog, and the views
    // would otherwise keep holding them.
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewCircleFriend.setOnClickListener(null);
    viewCircleFriend = null;
    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewIm.setOnClickListener(null);
    viewIm = null;
  }
}
