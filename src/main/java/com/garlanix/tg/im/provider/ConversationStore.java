/*
 * Declares how incoming messages are recorded per peer, how a peer's record is read or dropped,
 * and whether its notification is held back.
 */
package com.garlanix.tg.im.provider;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface ConversationStore {
    void removeConversation(String peer);

    void onNewMessages(List<TIMMessage> messages);

    boolean shouldSuppress(ConversationInfo info);

    ConversationInfo getConversation(String peer);
}
