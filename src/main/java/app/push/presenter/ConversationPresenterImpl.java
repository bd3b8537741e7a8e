package app.push.presenter;

import app.conversation.unread.PushUnreadCounter;
import app.core.mvp.BasePresenterImpl;
import app.push.contract.ConversationContract;
import com.garlanix.tg.ent.api.notify.NotifyApi;
import com.garlanix.tg.ent.api.push.PushApi;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.conversation.model.PushConversation;
import com.garlanix.tg.ent.ui.notify.model.NotifyList;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;
import java.util.Map;

public class ConversationPresenterImpl extends BasePresenterImpl<ConversationContract.View>
        implements ConversationContract.Presenter {

    private final PushApi pushApi;
    private final NotifyApi notifyApi;

    public ConversationPresenterImpl() {
        pushApi = BaseApplication.getAppComponent().getPushApi();
        notifyApi = BaseApplication.getAppComponent().getNotifyApi();
    }

    @Override
    public void getConversationList(int type, int current, int size) {
        addSubscription(pushApi.getConversationList(type, current, size)
                .compose(RxTransformers.<HttpResult<List<PushConversation>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<PushConversation>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<PushConversation>> result) {
                        List<PushConversation> list = result.getResult();
                        int count = 0;
                        if (!CollectionUtils.isEmpty(list)) {
                            // 每条未读（状态为空或 0）计 -1
                            for (PushConversation model : list) {
                                if (model.getReadStatus() != null && model.getReadStatus() != 0) {
                                    continue;
                                }
                                count--;
                            }
                            // 调整未读数
                            PushUnreadCounter.getInstance().adjustUnread(type, count);
                        } else {
                            // 重置未读数
                            PushUnreadCounter.getInstance().resetUnread(type);
                        }
                        view.showConversationList(type, result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showError(NetworkHelper.fromThrowable(e));
                    }
                }));
    }

    @Override
    public void markMsgRead(String id, int type) {
        addSubscription(pushApi.markMsgRead(id, type)
                .compose(RxTransformers.<HttpResult>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    @Override
    public void loadNotifyList() {
        addSubscription(notifyApi.getNotifyList()
                .compose(RxTransformers.<HttpResult<List<NotifyList>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<NotifyList>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<NotifyList>> result) {
                        view.showNotifyList(true, result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showNotifyList(false, null);
                    }
                }));
    }

    @Override
    public void loadUnreadStatus() {
        addSubscription(pushApi.getPushTypeUnReadStatus()
                .compose(RxTransformers.<HttpResult<Map<String, Integer>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult<Map<String, Integer>>>() {
                    @Override
                    public void onSuccess(HttpResult<Map<String, Integer>> result) {
                        view.showUnreadStatus(true, result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showUnreadStatus(false, null);
                    }
                }));
    }
}
