package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlanix.tg.im.provider.ConversationStore;

import app.im.IMManager;
import app.im.notification.NotificationActions;

/**
 * Receives the delete action of a message notification.
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {

    /**
     * Removes the conversation of the notification's peer from the store.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = NotificationActions.getDeleteAction(context);
        // The action string is resolved from the context, so only a broadcast with this context's
        // delete action is handled.
        if (intent.getAction().equals(action)) {
            String peer = intent.getStringExtra("peer");
            ConversationStore store = IMManager.getInstance().getMessageListener();
            // With no store registered, the broadcast has no effect.
            if (store != null) {
                store.removeConversation(peer);
            }
        }
    }
}
