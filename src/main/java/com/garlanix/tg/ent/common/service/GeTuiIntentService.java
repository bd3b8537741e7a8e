/*
 * Receives pushes from the push SDK and turns transparent messages into system notifications.
 * onReceiveMessageData drops messages without an id or received while logged out. It parses the
 * payload JSON into a PushBean and passes it to dispatchPush, which checks a per-type preference
 * and bumps the unread counter before showNotification builds and posts the notification. Tapping
 * a notification broadcasts the PushBean to NotificationEnterReceiver, and dismissing it
 * broadcasts to NotificationBroadcastReceiver. The NotificationManager field is set in onStart,
 * and showNotification relies on that having run.
 */
package com.garlanix.tg.ent.common.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.PreferenceUtils;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.garlanix.tg.ent.ui.notify.model.PushBean;

import app.conversation.unread.PushUnreadCounter;
import app.session.SessionManager;

public class GeTuiIntentService extends GTIntentService {

    NotificationManager notificationManager;
    private void showNotification(Context context, PushBean pushBean) {
        PendingIntent resultPendingIntent;

        Intent intent = new Intent(context, NotificationEnterReceiver.class);
        Bundle b = new Bundle();
        intent.setAction(AppUtils.getNotificationAction(context));
        b.putSerializable("data", pushBean);
        intent.putExtra("bundle", b);
        // Using the current time as the request code gives each notification its own
        // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite the PushBean extra of an
        // earlier notification that is still shown.
        resultPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent mIntent = new Intent(this, NotificationBroadcastReceiver.class);
        mIntent.setAction("notification_cancelled");
        // All notifications share this one dismiss PendingIntent, with request code 0, and
        // UPDATE_CURRENT keeps it valid for notifications that are still shown.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(this, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context, "normal");
        mNotifyBuilder.setAutoCancel(true);
        mNotifyBuilder.setSmallIcon(R.drawable.push_small);
        mNotifyBuilder.setContentTitle(pushBean.getTitle());
        mNotifyBuilder.setContentIntent(resultPendingIntent);
        mNotifyBuilder.setDeleteIntent(deleteIntent);
        mNotifyBuilder.setContentText(pushBean.getTextBody());

        // Only the voice name order.wav selects the bundled order sound; any other value, and null
        // or empty, falls back to all system defaults.
        if(pushBean.getVoice() != null && !TextUtils.isEmpty(pushBean.getVoice())){
          if(pushBean.getVoice().equals("order.wav")){
              mNotifyBuilder.setDefaults(6);
              Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.order);
              mNotifyBuilder.setSound(sound);
          } else{
              //用户未设置订单语音，使用默认系统声音
              mNotifyBuilder.setDefaults(Notification.DEFAULT_ALL);
          }
        }else{
           //获取系统默认声音
            mNotifyBuilder.setDefaults(Notification.DEFAULT_ALL);
        }

        //通过Glide直接加载图片
        if(!(pushBean.getImgUrl() == null || pushBean.getImgUrl().equals(""))){
            try {
                // Blocks this thread until Glide returns a 192 by 192 bitmap; if loading fails,
                // the exception is printed and the notification is posted with no large icon.
                mNotifyBuilder.setLargeIcon(Glide.with(context).asBitmap().load(pushBean.getImgUrl()).submit(192, 192).get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            mNotifyBuilder.setLargeIcon( BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo));
        }

        Notification notify = mNotifyBuilder.build();
        // A time-based id keeps each push as its own notification instead of replacing the
        // previous one.
        int id = (int) System.currentTimeMillis();
        notificationManager.notify(id, notify);
    }

    private void dispatchPush(Context context, PushBean pushBean) {
        if (pushBean == null) {
            return;
        }

        //针对不同类型的推送做特殊处理
        if (PushType.isSupportType(pushBean.getBuzzType())) {
            // The preference key comes from the push type; when the preference is off the
            // notification is skipped, but the unread count still rises.
            boolean push = PreferenceUtils.getBoolean(PushType.getPushType(pushBean.getBuzzType()).getKey());
            if(push){
                showNotification(context, pushBean);
            }
            PushUnreadCounter.getInstance().incrementUnread(pushBean.getBuzzType());
        } else { //直接显示通知
            showNotification(context, pushBean);
        }
    }

    /**
     * The SDK's other callbacks are left empty, so client ids, online state, command results and
     * SDK notification events are not handled here.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) { //接收到推送信息
        // A message with a null or empty id is ignored, and so is any message received while the
        // session is logged out.
        if (msg.getMessageId() != null && !msg.getMessageId().equals("")) {
            if (!SessionManager.getInstance().isLoggedIn()) {
                return;
            }

            // The payload bytes are decoded with the platform default charset; if parsing yields
            // null, dispatchPush drops it.
            PushBean pushBean = JsonUtils.fromJson(new String(msg.getPayload()), PushBean.class);
            dispatchPush(context, pushBean);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
