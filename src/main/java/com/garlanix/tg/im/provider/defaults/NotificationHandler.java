/*
 * Turns incoming IM messages into one system notification per one-to-one chat peer. onNewMessages
 * skips messages that are deleted, not C2C, empty or of a tip type. For the rest it updates each
 * peer's ConversationInfo (title, latest summary, unread count), then posts or refreshes one
 * notification per peer touched in the batch. When no profile is cached, the title starts as the
 * sender id; the handler listens to ProfileManager, so a later profile answer replaces that title
 * and reposts. Subclasses supply the small icon and shouldSuppress.
 */
package com.garlanix.tg.im.provider.defaults;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.garlanix.tg.im.provider.ConversationInfo;
import com.garlanix.tg.im.provider.ConversationStore;
import com.garlanix.tg.im.provider.ProfileCallback;
import com.garlanix.tg.im.provider.UserProfile;
import com.garlanix.tg.im.receiver.NotificationDeleteReceiver;
import com.garlanix.tg.im.receiver.NotificationEnterReceiver;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.TUIKit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.im.notification.NotificationActions;

public abstract class NotificationHandler implements ConversationStore, ProfileCallback {
    private static final String CHANNEL_ID = "chat";
    /**
     * Keyed by peer; entries stay until removeConversation, so unread counts keep adding up across
     * batches.
     */
    private Map<String, ConversationInfo> conversations = new HashMap<>();
    private Context context;
    private ProfileManager profileManager;

    public NotificationHandler() {
        context = TUIKit.getAppContext();
        profileManager = ProfileManager.getInstance();
        // Registering here routes every profile answer from ProfileManager to onSuccess below.
        profileManager.addListener(this);
    }


    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return;
        }

        // A set, so a peer with several messages in one batch is notified only once.
        Set<String> peers = new HashSet<>();
        for (TIMMessage message : msgs) {
            if (message == null) {
                continue;
            }
            if (message.status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (message.getConversation().getType() != TIMConversationType.C2C) {
                continue;
            }
            if (message.getElementCount() <= 0) {
                continue;
            }
            // Only the first element decides the type and the summary of a message.
            TIMElem elem = message.getElement(0);
            if (elem == null) {
                continue;
            }
            TIMElemType elemType = elem.getType();
            // Invalid and tip elements neither create a conversation nor raise the unread count.
            if (elemType == TIMElemType.Invalid
                    || elemType == TIMElemType.SNSTips
                    || elemType == TIMElemType.ProfileTips) {
                continue;
            }
            String peer = message.getConversation().getPeer();
            peers.add(peer);
            ConversationInfo conversation = conversations.get(peer);
            if (conversation == null) {
                conversation = new ConversationInfo();
                conversations.put(peer, conversation);
                conversation.peer = peer;
                UserProfile peerProfile = profileManager.getProfile(message.getSender());
                if (peerProfile != null) {
                    conversation.title = peerProfile.getDisplayName();
                } else {
                    // The fetch is asynchronous; the sender id serves as the title until onSuccess
                    // matches it and replaces it.
                    ProfileManager.getInstance().fetchProfile(message.getSender());
                    conversation.title = message.getSender();
                }
                // The notification id is derived from the peer string, so every batch for the same
                // peer replaces the same notification.
                conversation.notificationId = conversation.peer.hashCode();
            }
            // timestamp is in seconds, and multiplying by 1000 gives milliseconds, so 5 becomes
            // 5000. Only a strictly newer message replaces the summary, so an older message that
            // arrives late counts as unread but leaves the text unchanged.
            long msgTime = message.timestamp() * 1000;
            if (msgTime > conversation.lastTime) {
                conversation.lastTime = msgTime;
                conversation.lastMessage = buildSummary(elemType, elem);
            }
            // Counts every accepted message, including ones too old to change the summary.
            conversation.unreadCount = conversation.unreadCount + 1;
        }

        for (String peer : peers) {
            ConversationInfo conversation = conversations.get(peer);
            showNotification(conversation);
        }
    }

    /**
     * Maps an element to one line of notification text. Text and custom elements give their own
     * text or description. Video, image, file and sound elements give a fixed bracketed label, and
     * any other type gives a fixed notice string; subclasses may override this.
     */
    protected String buildSummary(TIMElemType elemType, TIMElem elem) {
        String msg;
        if (elemType == TIMElemType.Text) {
            msg = ((TIMTextElem) elem).getText();
        } else if (elemType == TIMElemType.Video) {
            msg = "[视频]";
        } else if (elemType == TIMElemType.Image) {
            msg = "[图片]";
        } else if (elemType == TIMElemType.File) {
            msg = "[文件]";
        } else if (elemType == TIMElemType.Sound) {
            msg = "[语音]";
        } else if (elemType == TIMElemType.Custom) {
            TIMCustomElem customElem = (TIMCustomElem) elem;
            msg = customElem.getDesc();
        } else {
            msg = "当前版本暂不支持查看此消息，请升级。";
        }
        return msg;
    }

    protected void showNotification(ConversationInfo conversation) {
        if (conversation == null)
            return;
        // The conversation state has already been updated by the caller; suppression only skips
        // posting.
        if (this.shouldSuppress(conversation))
            return;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        Intent enterIntent = new Intent(context, NotificationEnterReceiver.class);
        enterIntent.setAction(NotificationActions.getEnterAction(context));
        enterIntent.putExtra("peer", conversation.peer);
        // One request code per peer, so each peer's notification keeps its own peer; FLAG_UPDATE_CURRENT
        // refreshes that peer's PendingIntent.
        PendingIntent enterPI = PendingIntent.getBroadcast(context, conversation.notificationId, enterIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deleteIntent = new Intent(context, NotificationDeleteReceiver.class);
        deleteIntent.setAction(NotificationActions.getDeleteAction(context));
        deleteIntent.putExtra("peer", conversation.peer);
        // FLAG_CANCEL_CURRENT drops any earlier delete PendingIntent for this request code and
        // makes a new one. The enter and delete intents share that code but differ in target and
        // action, so they stay distinct.
        PendingIntent deletePI = PendingIntent.getBroadcast(context, conversation.notificationId, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // setDefaults(-1) turns on every default (sound, vibration, lights), and setNumber shows
        // the running unread count.
        builder.setContentTitle(conversation.title)
                .setContentText(conversation.lastMessage)
                .setContentIntent(enterPI)
                .setNumber(conversation.unreadCount)
                .setTicker(conversation.title + ":" + conversation.lastMessage)
                .setWhen(System.currentTimeMillis())
                .setDefaults(-1)
                .setDeleteIntent(deletePI)
                .setSmallIcon(getSmallIcon());
        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Uses the same id as this peer's previous post, so the notification is updated rather
        // than stacked.
        manager.notify(conversation.notificationId, notification);
    }

    @Override
    public void onSuccess(String peer, UserProfile profile) {
        if (conversations.isEmpty())
            return;
        for (Map.Entry<String, ConversationInfo> entry : conversations.entrySet()) {
            ConversationInfo conversation = entry.getValue();
            // Matches conversations whose title still equals the fetched identifier, which holds
            // only while the raw sender id is the title. The first match is renamed and reposted,
            // and the loop stops there.
            if (conversation.title.equals(peer)) {
                conversation.title = profile.getDisplayName();
                showNotification(conversation);
                break;
            }
        }
    }

    @Override
    public void onError(int code, String desc) {
        //do nothing here
    }

    public abstract int getSmallIcon();

    @Override
    public void removeConversation(String peer) {
        // Dropping the entry resets the unread count; the next message for this peer starts a new
        // ConversationInfo and looks up its title again.
        conversations.remove(peer);
    }

    @Override
    public ConversationInfo getConversation(String peer) {
        return conversations.get(peer);
    }
}
