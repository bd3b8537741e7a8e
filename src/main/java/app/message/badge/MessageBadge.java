package app.message.badge;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.ui.conversation.model.PushType;

import app.conversation.unread.PushUnreadCounter;
import app.conversation.unread.UnreadManager;

/**
 * 消息角标：有未读时显示数字（超过 99 显示 99+）；关闭了通知的类型只显示红点。
 */
public class MessageBadge {

    private MessageBadge() {
    }

    public static void setBadgeCount(TextView countView, int count) {
        if (countView == null) {
            return;
        }
        if (count > 0) {
            countView.setText(count > 99 ? "99+" : String.valueOf(count));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    /**
     * One push type's badge, by its PushType key.
     */
    public static void updateConversationBadge(TextView countView, View dotView, String pushKey) {
        PushType type = PushType.getPushType(pushKey);
        int count = type == null ? 0 : PushUnreadCounter.getInstance().getUnreadCount(type.getCode());
        boolean muted = type != null && PushUnreadCounter.isMuted(type.getCode());
        setBadgeCount(countView, muted ? 0 : count);
        setDot(dotView, muted && count > 0);
    }

    /**
     * The badge of all messages: every counter's unread messages, a dot for muted ones only.
     */
    public static void updateTotalBadge(TextView countView, View dotView) {
        int count = UnreadManager.getInstance().getTotalUnreadCount();
        setBadgeCount(countView, count);
        setDot(dotView, count == 0 && PushUnreadCounter.getInstance().hasMutedUnread());
    }

    /**
     * The badge of the messages of one push type.
     */
    public static void updateTotalBadge(TextView countView, View dotView, String pushKey) {
        updateConversationBadge(countView, dotView, pushKey);
    }

    private static void setDot(View dotView, boolean visible) {
        if (dotView != null) {
            dotView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
