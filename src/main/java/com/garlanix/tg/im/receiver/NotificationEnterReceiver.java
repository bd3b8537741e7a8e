/*
 * Turns the enter action of a message notification into a page-open request. It checks the
 * broadcast action, looks up the peer's conversation in the store held by IMManager, and hands a
 * tgcommon openPage URI to IMManager's onPushToken.
 */
package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.im.provider.ConversationInfo;
import com.garlanix.tg.im.provider.ConversationStore;

import app.im.IMManager;
import app.im.notification.NotificationActions;

/**
 * Receives the enter action of a message notification.
 */
public class NotificationEnterReceiver extends BroadcastReceiver {
    /**
     * Opens the chat page of the notification's conversation.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = NotificationActions.getEnterAction(context);
        if (intent.getAction().equals(action)) {
            String peer = intent.getStringExtra("peer");
            ConversationStore store = IMManager.getInstance().getMessageListener();
            if (store != null) {
                ConversationInfo info = store.getConversation(peer);
                // Nothing is opened when either the store or the conversation is missing.
                if (info != null) {
                    // Peer and title are URI-encoded so spaces, ampersands or equals signs in them
                    // cannot split the query; a title "A&B" becomes "A%26B".
                    IMManager.getInstance().onPushToken(String.format("tgcommon://openPage?action=chat&identify=%s&name=%s", Uri.encode(info.peer), Uri.encode(info.title)));
                }
            }
        }
    }
}
