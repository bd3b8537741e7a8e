/*
 * Handles Xiaomi push callbacks. Pass-through and arrival events are only logged. A tap on a
 * notification opens RedirectActivity. The registration result is reduced to a registration ID,
 * which is forwarded to IMManager as the push token.
 */
package com.garlanix.tg.ent.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garlanix.tg.ent.ui.route.activity.RedirectActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.im.IMManager;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    private String mRegId;
    private static final String TAG = "XiaomiMsgReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.d(TAG, "onReceivePassThroughMessage is called. ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked is called. ");
        Intent intent = new Intent(context, RedirectActivity.class);
        // The context here is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageArrived is called. ");
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        // The first command argument carries the registration ID. A null or empty argument list
        // leaves it null.
        String arg = null;
        List<String> commandArguments = message.getCommandArguments();
        if (null != commandArguments && commandArguments.size() > 0) {
            arg = commandArguments.get(0);
        }
        Log.d(TAG, "cmd: " + command + " | arg: " + arg + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        if ("register".equals(command)) {
            // mRegId is updated only for a "register" command with result code 0. Otherwise it
            // keeps its previous value, which may be null.
            if (message.getResultCode() == 0L) {
                mRegId = arg;
            }
        }
        Log.d(TAG, "regId: " + mRegId);
        // Runs whatever the result was, so the last stored ID, or null, is handed to the IM layer.
        IMManager.getInstance().setPushTokenToTIM(mRegId);
    }

}
