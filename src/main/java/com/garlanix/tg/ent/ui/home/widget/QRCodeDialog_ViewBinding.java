/*
 * Binds the image, cancel and OK views of a QRCodeDialog to its fields and routes only cancel
 * clicks to onViewClicked. OK gets no listener here because the dialog attaches its own. unbind
 * nulls the three fields and the cancel listener, and may run only once.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  private View cancelView;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source) {
    this.target = target;

    View view;
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // One lookup gives both the tvCancel field, which castView checks is a TextView, and the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Binds the field only. The dialog's onCreate attaches OK's listener right after bind, which
    // needs this field set first.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivQrcode = null;
    target.tvCancel = null;
    target.tvOk = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
