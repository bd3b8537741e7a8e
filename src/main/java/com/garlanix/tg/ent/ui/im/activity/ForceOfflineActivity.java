/*
 * Shows a non-cancelable alert over a blank layout, using the text from the "message" extra. The
 * negative button dismisses the dialog and finishes the screen. The positive button asks IMManager
 * to log in automatically and then finishes.
 */
package com.garlanix.tg.ent.ui.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;

import app.im.IMManager;

public class ForceOfflineActivity extends Activity {

    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        loadMessageAndShow();
    }

    private void loadMessageAndShow() {
        message = getIntent().getStringExtra("message");
        showDialog();
    }

    private void showDialog() {
        CommonAlertDialog.Builder builder = DialogFactory.createBuilder(this);
        // Because it is not cancelable, back presses and outside taps cannot dismiss it; only one
        // of its two buttons closes the screen.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            close();
        });

        builder.setPositiveButton("重新登录", (dialog, which) -> logout());

        builder.create()
                .show();
    }

    private void logout() {
        IMManager.getInstance()
                .autoLogin();
        close();
    }

    private void close() {
        this.finish();
    }
}
