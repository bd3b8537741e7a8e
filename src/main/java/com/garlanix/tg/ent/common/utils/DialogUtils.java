/*
 * Shows a two-button alert whose message is the passed text. The positive button asks for the call
 * permission group through PermissionHelper. If it is granted, an activity is started from an
 * Intent whose data URI is built from that same text. The negative button only dismisses the
 * dialog, and a refusal shows a bottom toast.
 */
package com.garlanix.tg.ent.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

public class DialogUtils {
    private static final String defaultText = "";

    public static void showDialog(Activity context) {
        DialogUtils.showDialog(context, defaultText);
    }

    /**
     * Any Context that is not an Activity is silently ignored, so no dialog appears for an
     * application or service context.
     */
    public static void showDialog(Context context, String name) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The cast makes this call resolve at compile time to the Activity overload below, not
            // back into this method.
            DialogUtils.showDialog(activity, name);
        }
    }

    public static void showDialog(Activity context, String name) {
        CommonAlertDialog.Builder builder = DialogFactory.createBuilder(context);
        builder.setMessage("" + name);
        builder.setTitle(defaultText);
        builder.setNegativeButton("", (dialog, which) -> {
        });
        builder.setPositiveButton(
                "", (dialog, which) -> {
                    // The dialog's name text is passed on as the permission flow's message, so the
                    // same string becomes the end of the Intent's data URI.
                    requestPermissionThenOpen(context, name);
                });
        builder.create().show();
    }

    /**
     * 申请权限，通过后打开对应页面，拒绝时给出提示
     */
    @SuppressLint("MissingPermission")
    public static void requestPermissionThenOpen(Activity activity, String message) {
        // The listener runs only after the permission result arrives, so the activity is started
        // asynchronously relative to the button click.
        PermissionHelper.request(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                try {
                    Intent intent = new Intent("");
                    Uri data = Uri.parse(""  + message);
                    intent.setData(data);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Failures from startActivity, such as no activity matching the Intent, are
                    // printed and dropped, so the caller gets no signal.
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                ToastUtils.showBottom(defaultText);
            }
        }, PermissionRequester.CALL_PERMISSIONS);
    }
}
