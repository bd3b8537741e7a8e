/*
 * Bottom-anchored, full-width dialog that renders a QR code for the given text and lets the user
 * save it. onCreate encodes the content into a 150dp bitmap for display. The OK button re-encodes
 * it at 500x500 on a background thread and saves it through ImageSaver. It then posts the boolean
 * outcome to a main-looper Handler, which shows a success or failure toast. Cancel dismisses.
 */
package com.garlanix.tg.ent.common.social;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.ScreenUtils;
import com.garlanix.tg.ent.common.utils.image.ImageSaver;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

/**
 * 二维码分享dialog
 */

public class QRCodeDialog extends Dialog {

    /**
     * Constructor context, used both for the Glide load and for saving the image.
     */
    private Context mContext;

    private String mContent;

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    /**
     * Message code the handler matches; messages with any other code are ignored.
     */
    private static final int MSG_SAVE_RESULT = 0x111112;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SAVE_RESULT) {
                // This is always a Boolean, because saveQrCode stores its boxed result in every
                // path.
                if ((Boolean)msg.obj) {
                    ToastUtils.showBottom("保存二维码成功");
                } else {
                    ToastUtils.showBottom("保存二维码失败");
                }
            }
        }
    };

    public QRCodeDialog(@NonNull Context context, String content) {
        super(context, R.style.dialog_common);
        mContent = content;
        mContext = context;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        updateDialogWidth();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.popupWindow_animation);
        }


        setContentView(R.layout.dialog_qrcodde);
        ButterKnife.bind(this);


        // Display copy, sized in dp so the code keeps the same physical size across screen
        // densities; the saved copy is made separately.
        Bitmap bitmap = QrCodeUtils.createQrCode(mContent, SizeUtils.dp2px(150), SizeUtils.dp2px(150), null);

        Glide.with(mContext).load(bitmap).into(mIvQrcode);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                saveQrCode();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void saveQrCode() {
        new Thread() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    // Fixed 500-pixel size, independent of the on-screen copy, so the saved file
                    // does not depend on screen density.
                    Bitmap bitmap = QrCodeUtils.createQrCode(mContent, 500, 500, null);
                    result = ImageSaver.saveImage(mContext, bitmap);
                } catch (Exception e){
                    e.printStackTrace();
                } finally {
                    Message message = Message.obtain();
                    message.what = MSG_SAVE_RESULT;
                    message.obj = result;
                    // The toast must be shown from the main thread, so the result is handed back
                    // through the main-looper handler.
                    mHandler.sendMessage(message);
                }
            }
        }.start();
    }

    private void updateDialogWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(getContext());
            window.setAttributes(params);
        }
    }
}
