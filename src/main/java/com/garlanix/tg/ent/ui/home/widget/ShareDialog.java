/*
 * Shows a bottom sheet of share targets (weixin, circle friend, QR code, IM) with a cancel row.
 * onCreate makes the window a full-width, content-height panel anchored to the bottom of the
 * screen, then inflates the layout and binds the views through ButterKnife. Every tap then goes
 * through onViewClicked, which dismisses the dialog first and then calls the matching optional
 * listener. The visibility setters change bound views, so they work only after onCreate has run,
 * that is, once the dialog has been shown.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;

public class ShareDialog extends Dialog {


    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_circle_friend)
    LinearLayout llCircleFriend;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_im)
    LinearLayout llIM;
    private Context context;
    /**
     * Each listener is optional; while one is null, its row only closes the dialog.
     */
    private OnWeixinClickListener weixinListener;
    private OnCircleFriendClickListener circleFriendListener;
    private OnQrcodeClickListener qrcodeListener;
    private OnImClickListener imListener;

    public ShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setWeixinListener(OnWeixinClickListener weixinListener) {
        this.weixinListener = weixinListener;
    }

    public void setCircleFriendListener(OnCircleFriendClickListener circleFriendListener) {
        this.circleFriendListener = circleFriendListener;
    }

    public void setQrcodeListener(OnQrcodeClickListener qrcodeListener) {
        this.qrcodeListener = qrcodeListener;
    }

    public void setImListener(OnImClickListener imListener) {
        this.imListener = imListener;
    }

    /**
     * llIM is null until onCreate binds the views, so call this after show(). GONE, unlike
     * INVISIBLE, collapses the row, so the sheet gets shorter.
     */
    public void setImVisible(boolean isVisible) {
        if (isVisible)
            llIM.setVisibility(View.VISIBLE);
        else
            llIM.setVisibility(View.GONE);
    }

    /**
     * Follows the same timing rule as setImVisible; hiding the QR code row also removes the space
     * it took up.
     */
    public void setQrcodeVisible(boolean isVisible) {
        if (isVisible)
            llQrcode.setVisibility(View.VISIBLE);
        else
            llQrcode.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only what the layout draws is visible, not the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.Animation_Bottom_Top);
            View decorView = window.getDecorView();
            // Clearing the decor view padding lets MATCH_PARENT reach the screen edges instead of
            // stopping at the theme's inset.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }
        // The layout is set and bound only after the window is configured; the fields bound here
        // are what the setters and onViewClicked depend on.
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
    }


    /**
     * Each case dismisses before calling back, so a listener that opens another screen does so
     * while this dialog is already closing. tv_cancel only dismisses, and an id outside these five
     * does nothing.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_circle_friend, R.id.ll_qrcode, R.id.tv_cancel, R.id.ll_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                dismiss();
                if (weixinListener != null) {
                    weixinListener.onClick();
                }
                break;
            case R.id.ll_circle_friend:
                dismiss();
                if (circleFriendListener != null) {
                    circleFriendListener.onClick();
                }
                break;
            case R.id.ll_qrcode:
                dismiss();
                if (qrcodeListener != null) {
                    qrcodeListener.onClick();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_im:
                dismiss();
                if (imListener != null) {
                    imListener.onClick();
                }
                break;
        }
    }

    /**
     * There is one single-method interface per share row, so each row's action can be set or left
     * unset on its own.
     */
    public interface OnWeixinClickListener {
        void onClick();
    }

    public interface OnCircleFriendClickListener {
        void onClick();
    }

    public interface OnQrcodeClickListener {
        void onClick();
    }

    public interface OnImClickListener {
        void onClick();
    }
}
