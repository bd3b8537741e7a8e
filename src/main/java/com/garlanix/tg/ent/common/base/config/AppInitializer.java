/*
 * Brings up the app's process-wide services at startup. init only adds the device parameters to
 * the network client, and a static flag makes it run once per process. initAll does nothing
 * outside the main process. Inside it, initAll sets up messaging, unread counting, the login
 * session, emoji, support chat, face and attendance location, downloads with an install-on-finish
 * callback, and comments. It then adds the device parameters, initialises the shared utilities and
 * creates two notification channels.
 */
package com.garlanix.tg.ent.common.base.config;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.widget.keyboard.EmojiRegistry;
import com.garlanix.tg.update.DownloadManager;

import app.session.SessionManager;
import app.update.AppUpdate;
import app.comment.CommentStore;
import app.conversation.unread.ChatUnreadCounter;
import app.conversation.unread.PushUnreadCounter;
import app.conversation.unread.TimUnreadCounter;
import app.conversation.unread.UnreadManager;
import app.face.recognition.AttendLocationManager;
import app.face.recognition.FaceManager;
import app.base.lib.core.module.message.MessageModuleManager;
import app.support.chat.KefuChatLauncher;
import app.net.client.NetClient;

/** 初始化 */
public class AppInitializer {

    /**
     * Set once by init and never cleared, so later init calls in the same process do nothing.
     * initAll neither reads nor sets this flag.
     */
    private static boolean initialized;

    private AppInitializer() {
    }

    /**
     * 初始化基本内容
     */
    public static void init(Application context) {
        // The flag is a plain static field with no locking, so the run-once guarantee assumes the
        // calls come from a single thread.
        if (initialized) return;
        initialized = true;
        NetClient.addDeviceParams();
    }

    /**
     * 初始化所有
     */
    public static void initAll(Application app) {
        // In the app's secondary processes this returns at once, so none of the steps below run
        // there, including channel creation.
        if (!AppUtils.isMainProcess(app)) return;
        initCore(app);
        NetClient.addDeviceParams();
        Utils.init(app);
        initNotificationChannel(app);
    }

    private static void initCore(Application application) {
        // Repeats the main-process check from initAll, so every step in this block is still
        // limited to the main process.
        if (AppUtils.isMainProcess(application)) {
            MessageModuleManager.getInstance(application).setup();
            // The unread manager is initialised before any counter is registered. The three
            // counters are then added as shared instances in the order Tim, push, chat.
            UnreadManager.getInstance().init(application);
            UnreadManager.getInstance().addCounter(TimUnreadCounter.getInstance());
            UnreadManager.getInstance().addCounter(PushUnreadCounter.getInstance());
            UnreadManager.getInstance().addCounter(ChatUnreadCounter.getInstance());
            //加载登录信息
            SessionManager.getInstance().reloadLoginInfo();
            EmojiRegistry.registerEmojis();
            KefuChatLauncher.initKefu(application);
            FaceManager.getInstance().setContext(application);
            AttendLocationManager.getInstance().init(application);
            // The download manager is initialised before its completion callback is set on the
            // same instance.
            DownloadManager.getInstance().init(application);
            // A finished update download opens the system installer for the package.
            DownloadManager.getInstance().setCallback(path -> AppUpdate.installApk(application, path));
            CommentStore.getInstance().init(application);
        }
    }

    private static void initNotificationChannel(Application context) {
        // Notification channels exist only from Android 8.0 (API 26); createNotificationChannel
        // must not be reached on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            createNotificationChannel(context, "chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel(context, "normal", "一般通知", NotificationManager.IMPORTANCE_LOW);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // Creating a channel whose ID already exists does not throw, so this can run on every
        // start. From Android 8.0, notifications must name "chat" or "normal" to use these
        // channels.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

}
