package app.conversation.unread;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import app.im.IMManager;

/**
 * 一对一聊天的未读消息数：各个 C2C 会话的未读数之和；有新消息时重新计数。
 */
public class ChatUnreadCounter implements UnreadCounter, IMManager.RefreshListener {

    private static final ChatUnreadCounter INSTANCE = new ChatUnreadCounter();

    private long chatUnreadCount;

    private ChatUnreadCounter() {
        IMManager.getInstance().addRefreshListener(this);
    }

    public static ChatUnreadCounter getInstance() {
        return INSTANCE;
    }

    public synchronized long getChatUnreadCount() {
        return chatUnreadCount;
    }

    @Override
    public int getUnreadCount() {
        return (int) getChatUnreadCount();
    }

    @Override
    public void refreshUnreadCount() {
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                count += conversation.getUnreadMessageNum();
            }
        }
        synchronized (this) {
            if (count == chatUnreadCount) {
                return;
            }
            chatUnreadCount = count;
        }
        UnreadManager.getInstance().onUnreadChanged();
    }

    @Override
    public void clear() {
        synchronized (this) {
            chatUnreadCount = 0;
        }
    }

    @Override
    public void onRefresh() {
        refreshUnreadCount();
    }
}
