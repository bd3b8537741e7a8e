// Stand-in for the Tencent IM SDK (not served): a message of one or more elements, kept by TIMManager's in-process store.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMConversation conversation;
    private String sender = "";
    private long timestamp;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private boolean self;
    private boolean read;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Seconds since the epoch.
     */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read || self;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    void setSent(String sender, long timestamp, boolean self) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.self = self;
        this.status = TIMMessageStatus.SendSucc;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    /**
     * The receiver's copy of a sent message.
     */
    TIMMessage copyForReceiver() {
        TIMMessage copy = new TIMMessage();
        for (TIMElem elem : elements) {
            copy.elements.add(elem.copy());
        }
        copy.setSent(sender, timestamp, false);
        return copy;
    }
}
