/*
 * ButterKnife binding for the scan screen. The constructor looks up the toolbar, scanner view,
 * out-code text and flash icon by ID and assigns them to the activity's fields. It also routes
 * clicks on the out-code text, flash icon and gallery button to onViewClicked. unbind undoes all
 * of this, once.
 */
package com.garlanix.tg.ent.ui.leave.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garlanix.tg.ent.R;

public class LeaveScanActivity_ViewBinding implements Unbinder {
  private LeaveScanActivity target;

  private View tvOutCodeView;

  private View switchFlashView;

  private View galleryView;

  @UiThread
  public LeaveScanActivity_ViewBinding(LeaveScanActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveScanActivity_ViewBinding(final LeaveScanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    // The description text is what appears in the error if this required view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_out_code, "field 'tvOutCode' and method 'onViewClicked'");
    target.tvOutCode = Utils.castView(view, R.id.tv_out_code, "field 'tvOutCode'", TextView.class);
    tvOutCodeView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_flash, "field 'switchFlashIv' and method 'onViewClicked'");
    target.switchFlashIv = Utils.castView(view, R.id.switch_flash, "field 'switchFlashIv'", ImageView.class);
    switchFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gallery button has no field. Only its view is kept, so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.choose_qrcde_from_gallery, "method 'onViewClicked'");
    galleryView = view;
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
    LeaveScanActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails with this exception
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mZXingView = null;
    target.tvOutCode = null;
    target.switchFlashIv = null;

    // Removing the listeners drops the references to the activity held by the anonymous click
    // handlers.
    tvOutCodeView.setOnClickListener(null);
    tvOutCodeView = null;
    switchFlashView.setOnClickListener(null);
    switchFlashView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
