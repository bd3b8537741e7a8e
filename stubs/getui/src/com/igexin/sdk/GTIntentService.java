// Stand-in for the Getui push SDK (vendor SDK, not served): the service that push events are delivered to. No push service
// runs here; an intent delivered to the service with a pass-through message (extras "messageid" and "payload") is handed to
// onReceiveMessageData on a worker thread, after the service's own onStart has run, as the SDK hands its messages on.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        if (intent != null && intent.getByteArrayExtra("payload") != null) {
            GTTransmitMessage message = new GTTransmitMessage(intent.getStringExtra("messageid"), intent.getByteArrayExtra("payload"));
            new Thread(() -> onReceiveMessageData(this, message)).start();
        }
        return result;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
