/*
 * Shows a bottom-anchored, screen-wide card for one product and lets the user save that card as an
 * image. The card shows the product's cover, name, price, stock, shop name and a QR code for the
 * given link. The constructor copies the caller's map into string form, and onCreate fills the
 * views from it once the layout is bound. onAttachedToWindow stretches the window to the screen
 * width. Tapping save snapshots the card container, writes the bitmap on an I/O thread and reports
 * the result with a toast on the main thread.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GoodsShareDialog extends Dialog {

    /**
     * String copies of the product values, read in onCreate by the keys "goodsName", "goodsPrice",
     * "goodsStock", "shopName" and "goodsCover".
     */
    private Map<String, String> goodsInfo = new HashMap<>();

    @BindView(R.id.iv_goods_cover)
    ImageView mIvGoodsCover;

    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;

    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;

    @BindView(R.id.tv_goods_stock)
    TextView mTvGoodsStock;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrCode;

    @BindView(R.id.ll_goods_container)
    LinearLayout mGoodsContainer;

    //产生的二维码点击之后的链接地址
    private String link;

    private Context context;

    /**
     * Entries with an empty key or a null value are dropped, and every other value is stored
     * through toString(), so a Double price of 9.9 is kept as "9.9". A null or empty map leaves
     * every card field without data.
     */
    public GoodsShareDialog(@NonNull Context context, Map<String, Object> goodsInfo, String link) {
        super(context, R.style.dialog_common);

        if (goodsInfo != null && !goodsInfo.isEmpty()) {

            for (Map.Entry<String, Object> entry : goodsInfo.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                if (!StringUtils.isEmpty(key)
                        && value != null) {
                    this.goodsInfo.put(key, value.toString());
                }
            }
        }

        this.context = context;
        this.link = link;
    }

    /**
     * Shows at most two decimals and drops trailing zeros, so "10.50" becomes "10.5" and "7.0"
     * becomes "7".
     */
    private static String formatStock(String stock) {
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(NumberUtils.parseDoubleOrZero(stock));
    }

    /**
     * Applies the full screen width to the window each time the dialog is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDialogWidth();
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        // The snapshot is taken here, before any thread switch, because Android views may only be
        // touched on the UI thread. Only the finished bitmap is handed to the I/O thread.
        final Bitmap bitmap = UiUtils.captureBitmap(mGoodsContainer);

        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            try {
                // A non-null return from saveBitmap counts as success. A thrown exception goes to
                // onError, which shows the same failure toast as a false result.
                subscriber.onNext(ImageSaver.saveBitmap(context, bitmap) != null);
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showText("保存商品图片失败，请稍候重试");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtils.showText("保存商品图片成功");
                        } else {
                            ToastUtils.showText("保存商品图片失败，请稍候重试");
                        }

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置弹框显示的动画效果 从底部弹出
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupWindow_animation);

        setContentView(R.layout.dialog_goods_share);
        // Binding must come after setContentView, because the bound views are looked up in the
        // dialog's content.
        ButterKnife.bind(this);

        //注入信息
        goodsInfo.put("link", link);

        String goodName = goodsInfo.get("goodsName");

        mTvGoodsName.setText(goodName);

        mTvGoodsPrice.setText(String.format("￥%s", NumberUtils.formatPrice(goodsInfo.get("goodsPrice"))));

        String stock = goodsInfo.get("goodsStock");

        mTvGoodsStock.setText(String.format("剩余：%s", formatStock(stock)));

        // The cover that follows loads asynchronously through Glide. It is center-cropped, and
        // only its top corners are rounded, with a 6dp radius.
        mTvShopName.setText(goodsInfo.get("shopName"));

        ((RequestBuilder) Glide.with(context)
                .load(goodsInfo.get("goodsCover"))
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(context,
                                DensityUtils.dp2px(context, 6.0F),
                                0,
                                GlideRoundTransform.CornerType.TOP)))
                .centerCrop())
                .into(mIvGoodsCover);

        // The QR code is square: 60dp is converted to pixels once and used for both sides. It
        // encodes link and has the default logo bitmap drawn into it.
        int qrCodeSize = DensityUtils.dp2px(context, 60.0F);

        mIvQrCode.setImageBitmap(QrCodeUtils.createQrCodeWithLogo(link,
                qrCodeSize,
                qrCodeSize,
                QrCodeUtils.decodeResourceBitmap(context, R.mipmap.ic_default_logo, false)));
    }

    /**
     * Changes only the width, so the height stays as the dialog style gives it.
     */
    private void setDialogWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(params);
    }
}
