package app.conversation.unread;

import com.garlanix.tg.ent.api.push.PushApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.PreferenceUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.conversation.model.PushConversation;
import com.garlanix.tg.ent.ui.conversation.model.PushType;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.push.contract.PushContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统推送消息的未读数，按推送类型(buzzType)计数；也替消息列表页加载某一类型的消息。
 * 计数变化时通知 UnreadManager 刷新角标。
 */
public class PushUnreadCounter implements UnreadCounter {

    private static final PushUnreadCounter INSTANCE = new PushUnreadCounter();

    private final Map<Integer, Integer> unreadMap = new HashMap<>();
    private PushContract.View callback;

    public static PushUnreadCounter getInstance() {
        return INSTANCE;
    }

    private PushApi getPushApi() {
        return BaseApplication.getAppComponent().getPushApi();
    }

    public synchronized int getUnreadCount(int type) {
        Integer count = unreadMap.get(type);
        return count == null ? 0 : count;
    }

    /**
     * The unread messages of the types whose notifications are on; a muted type shows only a dot.
     */
    @Override
    public synchronized int getUnreadCount() {
        int total = 0;
        for (Map.Entry<Integer, Integer> entry : unreadMap.entrySet()) {
            if (!isMuted(entry.getKey())) {
                total += entry.getValue();
            }
        }
        return total;
    }

    public synchronized boolean hasMutedUnread() {
        for (Map.Entry<Integer, Integer> entry : unreadMap.entrySet()) {
            if (isMuted(entry.getKey()) && entry.getValue() > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMuted(int type) {
        PushType pushType = PushType.getPushType(type);
        return pushType != null && !PreferenceUtils.getBoolean(pushType.getKey());
    }

    public void incrementUnread(int type) {
        adjustUnread(type, 1);
    }

    public void adjustUnread(int type, int delta) {
        synchronized (this) {
            unreadMap.put(type, Math.max(0, getUnreadCount(type) + delta));
        }
        notifyUnreadChanged();
    }

    public void resetUnread(int type) {
        synchronized (this) {
            unreadMap.put(type, 0);
        }
        notifyUnreadChanged();
    }

    @Override
    public void clear() {
        synchronized (this) {
            unreadMap.clear();
        }
        notifyUnreadChanged();
    }

    /**
     * Reads every type's unread number from the server; the map is keyed by PushType key.
     */
    @Override
    public void refreshUnreadCount() {
        getPushApi().getPushTypeUnReadStatus()
                .compose(RxTransformers.<HttpResult<Map<String, Integer>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult<Map<String, Integer>>>() {
                    @Override
                    public void onSuccess(HttpResult<Map<String, Integer>> result) {
                        if (result.getResult() == null) {
                            return;
                        }
                        synchronized (PushUnreadCounter.this) {
                            for (Map.Entry<String, Integer> entry : result.getResult().entrySet()) {
                                PushType type = PushType.getPushType(entry.getKey());
                                if (type != null && entry.getValue() != null) {
                                    unreadMap.put(type.getCode(), entry.getValue());
                                }
                            }
                        }
                        notifyUnreadChanged();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    public void setCallback(PushContract.View callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Loads one page of a type's messages for the attached list; the unread ones on it count as
     * read from now on.
     */
    public void loadConversationList(final int type, int page, int size) {
        getPushApi().getConversationList(type, page, size)
                .compose(RxTransformers.<HttpResult<List<PushConversation>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<PushConversation>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<PushConversation>> result) {
                        List<PushConversation> list = result.getResult();
                        if (list != null) {
                            int count = 0;
                            for (PushConversation model : list) {
                                if (model.getReadStatus() == null || model.getReadStatus() == 0) {
                                    count--;
                                }
                            }
                            if (count != 0) {
                                adjustUnread(type, count);
                            }
                        }
                        if (callback != null) {
                            callback.requestData(true, list, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (callback != null) {
                            callback.requestData(false, null, NetworkHelper.fromThrowable(e));
                        }
                    }
                });
    }

    /**
     * Marks one message read on the server, then takes it off its type's count.
     */
    public void markMessageRead(String id, int msgType, final int buzzType) {
        getPushApi().markMsgRead(id, msgType)
                .compose(RxTransformers.<HttpResult>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        adjustUnread(buzzType, -1);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    private void notifyUnreadChanged() {
        UnreadManager.getInstance().onUnreadChanged();
    }
}
