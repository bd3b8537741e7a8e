/*
 * Runs the two network calls behind publishing: a permission check for a rule id, and the publish
 * request itself. Each call is wrapped in the login-retry transformer and a LoadingSubscriber
 * built on the view, then registered through addSubscription. Results go back to the view as a
 * success flag plus a message.
 */
package f.f.a.c.k.i.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.dynamic.model.CanPublishBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.comment.StoreTagViews;
import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.i.contract.CanPublishContract;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CanPublishPresenter extends MvpPresenterImpl<CanPublishContract.View> implements CanPublishContract.Presenter {

    private final DynamicApi dynamicApi;

    @Inject
    public CanPublishPresenter(DynamicApi dynamicApi) {
        this.dynamicApi = dynamicApi;
    }

    @Override
    public void isCanPublish(String ruleId) {
        addSubscription(dynamicApi.isCanPublish(ruleId).compose(RxTransformers.loginRetryTransformer()).subscribe(new LoadingSubscriber<CanPublishBean>(view) {
            @Override
            public void onSuccess(CanPublishBean canPublishBean) {
                // On success the message is taken from the returned bean itself.
                view.onCanPublishResult(true, canPublishBean, canPublishBean.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                // On failure the view gets no bean, only the exception's message, which can be
                // null.
                view.onCanPublishResult(false, null, t.getMessage());
            }
        }));
    }

    @Override
    public void publishTrends(Map<String, Object> map) {
        // isSendAll must be present and hold an Integer, because the cast unboxes it; a missing or
        // other-typed value throws here.
        int sendAll = (int) map.get("isSendAll");
        // The entry is removed from the caller's own map before serialising, so it goes as a
        // separate argument and not in the JSON body.
        map.remove("isSendAll");
        // The remaining map entries become a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), StoreTagViews.buildSubmitJson(map));
        addSubscription(dynamicApi.publishTrendsV3(sendAll, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        // The success message comes from the HttpResult.
                        view.onPublishResult(true, httpResult.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                        view.onPublishResult(false, t.getMessage());
                    }
                }));

    }
}
