// Stand-in for the Tencent IM SDK (not served): login state plus an in-process message store shared by all users.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A message sent by the logged-in user goes into the sender's conversation with the peer and into the peer's
 * conversation with the sender. The peer hears of it at once when logged in, else at its next login.
 */
public class TIMManager {
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, LinkedHashMap<String, TIMConversation>> store = new HashMap<>();
    private final Map<String, List<TIMMessage>> undelivered = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> refreshListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMOfflinePushToken> pushTokens = new HashMap<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Any non-empty signature is taken; messages that arrived while the user was away are handed on afterwards.
     */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
            }
            return;
        }
        loginUser = identifier;
        // The callback runs at once on the caller's thread, before login returns. The SDK gives
        // its login result later, once its server has answered.
        if (callback != null) {
            callback.onSuccess();
        }
        List<TIMMessage> pending;
        synchronized (this) {
            pending = undelivered.remove(identifier);
        }
        if (pending != null && !pending.isEmpty()) {
            dispatch(pending);
        }
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (TextUtils.isEmpty(loginUser) || token == null || TextUtils.isEmpty(token.getToken())) {
            if (callback != null) {
                callback.onError(TextUtils.isEmpty(loginUser) ? ERR_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS, "cannot set token");
            }
            return;
        }
        synchronized (this) {
            pushTokens.put(loginUser, token);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized TIMOfflinePushToken getOfflinePushToken(String identifier) {
        return pushTokens.get(identifier);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs after any conversation of the logged-in user changed (new message, read).
     */
    public void addRefreshListener(Runnable listener) {
        if (listener != null && !refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(Runnable listener) {
        refreshListeners.remove(listener);
    }

    /**
     * The logged-in user's conversation with peer, made when absent.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(loginUser, type, peer);
    }

    /**
     * The logged-in user's conversations, the latest active first.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        LinkedHashMap<String, TIMConversation> map = store.get(loginUser);
        if (map != null) {
            for (TIMConversation conversation : map.values()) {
                if (conversation.getLastMsg() != null) {
                    list.add(conversation);
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp()));
        return list;
    }

    private synchronized TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        LinkedHashMap<String, TIMConversation> map = store.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(owner, map);
        }
        TIMConversation conversation = map.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(owner, type, peer);
            map.put(peer, conversation);
        }
        return conversation;
    }

    void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (TextUtils.isEmpty(loginUser) || !loginUser.equals(conversation.getOwner())) {
            msg.setStatus(TIMMessageStatus.SendFail);
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (msg.getElementCount() == 0 || TextUtils.isEmpty(conversation.getPeer())) {
            msg.setStatus(TIMMessageStatus.SendFail);
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "empty message or peer");
            }
            return;
        }
        msg.setSent(loginUser, System.currentTimeMillis() / 1000, true);
        conversation.add(msg);
        String receiver = conversation.getPeer();
        if (!receiver.equals(loginUser)) {
            TIMMessage copy = msg.copyForReceiver();
            conversationOf(receiver, conversation.getType(), loginUser).add(copy);
            synchronized (this) {
                List<TIMMessage> pending = undelivered.get(receiver);
                if (pending == null) {
                    pending = new ArrayList<>();
                    undelivered.put(receiver, pending);
                }
                pending.add(copy);
            }
        }
        // Success and every failure above reach the callback before sendMessage returns, on the
        // caller's thread. The SDK reports a send result later, after its server replies.
        if (callback != null) {
            callback.onSuccess(msg);
        }
        notifyRefresh();
    }

    private void dispatch(List<TIMMessage> messages) {
        for (TIMMessageListener listener : listeners) {
            listener.onNewMessages(new ArrayList<>(messages));
        }
        notifyRefresh();
    }

    void notifyRefresh() {
        for (Runnable listener : refreshListeners) {
            listener.run();
        }
    }
}
