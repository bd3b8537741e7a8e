/*
 * Holds the notification state kept for one chat peer, updated as its messages arrive.
 */
package com.garlanix.tg.im.provider;

public class ConversationInfo {
    public String peer;
    public String title;
    public int notificationId;
    public String lastMessage;
    public long lastTime;
    public int unreadCount;
}
