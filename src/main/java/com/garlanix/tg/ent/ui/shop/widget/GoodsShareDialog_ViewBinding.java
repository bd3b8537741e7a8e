/*
 * Connects GoodsShareDialog's view fields and its save button to the views of its content layout,
 * and releases them again. The one-argument constructor searches the dialog's decor view, so it
 * only works after setContentView has run. Each lookup is required and fails if the id is missing
 * or the view has another type. unbind clears the fields and the click listener, and it may run
 * only once.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class GoodsShareDialog_ViewBinding implements Unbinder {

  private GoodsShareDialog target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View saveButton;

  @UiThread
  public GoodsShareDialog_ViewBinding(GoodsShareDialog target) {
    // The decor view is the root of the dialog window, so lookups reach whatever content view was
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {

    GoodsShareDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mIvGoodsCover = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsStock = null;
    target.mTvShopName = null;
    target.mIvQrCode = null;
    target.mGoodsContainer = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
  }

  @UiThread
  public GoodsShareDialog_ViewBinding(GoodsShareDialog target, View source) {
    this.target = target;

    target.mIvGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'mIvGoodsCover'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'mTvGoodsStock'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrCode'", ImageView.class);
    target.mGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_container, "field 'mGoodsContainer'", LinearLayout.class);
    // The description string names what the view is bound to and appears in the error if the id is
    // absent.
    saveButton = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // The debouncing listener ignores clicks that follow too closely on a handled one, so a quick
    // double tap does not start two saves.
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }
}
