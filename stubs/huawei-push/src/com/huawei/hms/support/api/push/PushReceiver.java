// Stand-in for Huawei HMS push's PushReceiver (vendor SDK, not available here): no push service; a broadcast carrying a token or a message is handed to the callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String token = intent.getStringExtra("device_token");
        if (token != null) {
            onToken(context, token, extras);
        }
        byte[] msg = intent.getByteArrayExtra("msg_data");
        if (msg != null) {
            onPushMsg(context, msg, extras);
        }
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
