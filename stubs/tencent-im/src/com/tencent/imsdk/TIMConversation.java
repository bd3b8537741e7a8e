// Stand-in for the Tencent IM SDK (not served): one user's conversation with a peer, held in memory by TIMManager.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final String peer;
    private final TIMConversationType type;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    String getOwner() {
        return owner;
    }

    /**
     * Sends as the logged-in user; the message lands in this conversation and in the peer's.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }

    public synchronized long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage message : messages) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks every message up to and including lastRead (all of them when null) as read.
     */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        synchronized (this) {
            for (TIMMessage message : messages) {
                message.setRead(true);
                if (message == lastRead) {
                    break;
                }
            }
        }
        TIMManager.getInstance().notifyRefresh();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Up to count messages older than lastMsg (the newest ones when null), oldest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> result;
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : Math.max(0, messages.indexOf(lastMsg));
            int start = Math.max(0, end - count);
            result = new ArrayList<>(messages.subList(start, end));
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    synchronized void add(TIMMessage message) {
        message.setConversation(this);
        messages.add(message);
    }
}
