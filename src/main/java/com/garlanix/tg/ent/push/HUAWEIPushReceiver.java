/*
 * Receives Huawei push callbacks. Pass-through payloads are decoded as UTF-8 and only logged. Each
 * new push token is passed to IMManager.
 */
package com.garlanix.tg.ent.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import app.im.IMManager;

import java.nio.charset.StandardCharsets;

public class HUAWEIPushReceiver extends PushReceiver {
    private static final String TAG = "HUAWEIPushReceiver";

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, StandardCharsets.UTF_8);
            Log.i(TAG, "收到PUSH透传消息,消息内容为:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False is returned whether or not decoding succeeded.
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.i(TAG, "onToken:" + token);
        // Each token the push service delivers is forwarded to the IM layer.
        IMManager.getInstance().setPushTokenToTIM(token);
    }
}
