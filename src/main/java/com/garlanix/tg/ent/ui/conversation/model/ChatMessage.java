/*
 * Mutable holder that pairs a peer string with a chat UI kit MessageInfo. The constructor sets
 * both fields, and each field has a plain getter and setter with no checks, so either may be null.
 */
package com.garlanix.tg.ent.ui.conversation.model;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class ChatMessage {
    private String mPeer;
    private MessageInfo mMessageInfo;

    public ChatMessage(String peer,MessageInfo messageInfo){
        mPeer = peer;
        mMessageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo() {
        return mMessageInfo;
    }

    public String getPeer() {
        return mPeer;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        mMessageInfo = messageInfo;
    }

    public void setPeer(String peer) {
        mPeer = peer;
    }
}
