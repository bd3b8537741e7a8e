// Stand-in for the Tencent IM UI kit (not served): which one-to-one chat is open.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

public class C2CChatInfo {
    private final String peer;
    private String chatName;

    public C2CChatInfo(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
