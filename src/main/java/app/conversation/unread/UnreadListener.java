package app.conversation.unread;

/**
 * 未读数变化的监听者（首页、我的、消息角标等）
 */
public interface UnreadListener {
    void onUnreadChanged();
}
