/*
 * Loads one page of push conversations of a given type and hands it to the view. The request is
 * composed with the library's scheduler transformer, consumed by a ResultSubscriber, and
 * registered with the base presenter. A non-empty page also clears the unread count that the
 * PushUnreadCounter singleton keeps for that type.
 */
package app.trends.circle.presenter;

import com.garlanix.tg.ent.api.push.PushApi;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.conversation.model.PushConversation;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.conversation.unread.PushUnreadCounter;
import app.core.mvp.MvpPresenterImpl;
import app.trends.contract.ActionContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConversationPresenter extends MvpPresenterImpl<ActionContract.View> implements ActionContract.Presenter {

    private final PushApi api;


    @Inject
    public ConversationPresenter(PushApi api) {
        this.api = api;
    }

    /**
     * The API receives page minus 1. So page 1 requests index 0 and page 3 requests index 2, and a
     * caller passing 0 would send -1.
     */
    @Override
    public void getConversationList(final int type, final int page, int pageSize) {
        //page从1开始
        addSubscription(api.getConversationList(type, page - 1, pageSize)
                .compose(RxTransformers.<HttpResult<List<PushConversation>>>schedulerTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<PushConversation>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<PushConversation>> result) {
                        // A null result is still reported as success with a fresh empty list, so
                        // the view never receives null on the success path. The unread count is
                        // left untouched in that case and for an empty list.
                        if (result.getResult() != null) {
                            if (!CollectionUtils.isEmpty(result.getResult())) {
                                PushUnreadCounter.getInstance().resetUnread(type);
                            }
                            view.requestData(true, result.getResult(), null);
                        } else {
                            view.requestData(true, new ArrayList<>(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures pass a null list together with the error object NetworkHelper
                        // builds from the throwable.
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
