package app.conversation.unread;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import app.im.IMManager;

/**
 * IM 中一对一聊天以外的会话（群组、系统会话）的未读消息数；一对一聊天由 ChatUnreadCounter 计数。
 */
public class TimUnreadCounter implements UnreadCounter, IMManager.RefreshListener {

    private static final TimUnreadCounter INSTANCE = new TimUnreadCounter();

    private int unreadCount;

    private TimUnreadCounter() {
        IMManager.getInstance().addRefreshListener(this);
    }

    public static TimUnreadCounter getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public void refreshUnreadCount() {
        int count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() != TIMConversationType.C2C) {
                count += (int) conversation.getUnreadMessageNum();
            }
        }
        synchronized (this) {
            if (count == unreadCount) {
                return;
            }
            unreadCount = count;
        }
        UnreadManager.getInstance().onUnreadChanged();
    }

    @Override
    public void clear() {
        synchronized (this) {
            unreadCount = 0;
        }
    }

    @Override
    public void onRefresh() {
        refreshUnreadCount();
    }
}
