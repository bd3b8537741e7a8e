/*
 * A bottom-anchored dialog that shows an image in ivQrcode: either a QR code drawn from a string
 * by loadQrCode, or a picture fetched from a url by loadImage. onCreate makes the window full
 * width, wrap-content height and bottom-aligned with a rising animation, then binds the views. OK
 * calls the QRCodeListener and leaves the dialog open, while Cancel dismisses it.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;

public class QRCodeDialog extends Dialog {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Kept for Glide.with, which ties each image load to this context.
     */
    private Context context;
    QRCodeListener listener;

    public QRCodeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public QRCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected QRCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setQRCodeListener(QRCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            // Removing the decor view's padding lets the MATCH_PARENT width reach the screen
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        }
        setContentView(R.layout.dialog_qrcodde);
        ButterKnife.bind(this);
        // OK leaves the dialog open; calling the listener, if one is set, is its only effect.
        tvOk.setOnClickListener(view -> {
            if (listener != null) {
                listener.onOkClick();
            }
        });
    }

    /**
     * Both loaders write into ivQrcode, so they must run after onCreate has bound it, which
     * happens on the first show(). Before that the field is null.
     */
    public void loadQrCode(String url) {
        // QrCodeUtils builds the QR bitmap on the calling thread at 150 dp square, converted to
        // pixels, and hands it to Glide. The default image appears as the placeholder and on
        // error.
        Glide.with(context).load(QrCodeUtils.createQrCode(url, SizeUtils.dp2px(150.0F), SizeUtils.dp2px(150.0F), null))
                .placeholder(R.mipmap._default_erweima)
                .error(R.mipmap._default_erweima)
                .into(ivQrcode);
    }

    public void loadImage(String url) {
        Glide.with(context).load(url).into(ivQrcode);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface QRCodeListener {
        void onOkClick();
    }
}
