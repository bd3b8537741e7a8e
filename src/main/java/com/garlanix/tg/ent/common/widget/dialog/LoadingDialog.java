/*
 * A transparent, undimmed progress dialog that shows a rotating image and an optional message.
 * onCreate sets the layout and looks up the views. onStart applies the message kept by setMessage.
 * A show listener starts an endless rotation every time the dialog appears.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;

/**
 * 加载
 */

public class LoadingDialog extends ProgressDialog {
    /**
     * Stored rather than shown at once, because the views exist only after onCreate; onStart
     * copies it into messageText.
     */
    private String message;
    TextView messageText;
    ImageView loadingImage;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_transparent);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        loadingImage = findViewById(R.id.loading_img);
        messageText = findViewById(R.id.dialog_txt);
        // A dim amount of 0 keeps the screen behind the dialog at full brightness.
        clearDimming();

        // This replaces any show listener a caller set before the first show, because onCreate
        // runs before that show completes.
        setOnShowListener(dialog -> {
            ImageView loadingImage = findViewById(R.id.loading_img);
            // One full turn around the image's centre (half its own width and height), linear, one
            // second per turn, repeated forever. A new animation starts on each show.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            loadingImage.startAnimation(rotateAnimation);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty message, as judged by StringUtils.isEmpty, hides the text view so the spinner
        // appears alone. A message set while the dialog is already showing appears only at the
        // next onStart.
        if (!StringUtils.isEmpty(message)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // The argument must not be null, because toString() is called on it.
        this.message = message.toString();
    }


    /**
     * 清除背景的阴影
     */
    private void clearDimming() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0f;
            window.setAttributes(layoutParams);
        }
    }
}
