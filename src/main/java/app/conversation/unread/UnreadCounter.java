package app.conversation.unread;

/**
 * 一类未读数的来源（系统推送、聊天），由 UnreadManager 统一刷新、清空和汇总。
 */
public interface UnreadCounter {

    /**
     * Reads the count again (from the server or the IM SDK) and reports a change to UnreadManager.
     */
    void refreshUnreadCount();

    int getUnreadCount();

    /**
     * Forgets every count, e.g. on logout.
     */
    void clear();
}
