/*
 * Sends a new notice through NoticeApi.publishNotice and reports the outcome to the attached
 * PublishView. The request goes through the login-retry transformer and is tracked with
 * addSubscription. Its subscriber is a LoadingSubscriber given the view, and both of its callbacks
 * do nothing once the view has detached.
 */
package notice.presenter;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.notice.NoticeApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;

import notice.contract.PublishContract;

import java.util.Map;

import javax.inject.Inject;

public class PublishPresenterImpl extends MvpPresenterImpl<PublishContract.PublishView>
        implements PublishContract.PublishPresenter {

    private final NoticeApi noticeApi;

    @Inject
    public PublishPresenterImpl(NoticeApi noticeApi) {
        this.noticeApi = noticeApi;
    }

    @Override
    public void publishNotice(Map<String, String> map) {
        addSubscription(noticeApi.publishNotice(map).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (isViewAttached()) {
                            view.onPublishResult(true, httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (isViewAttached()) {
                            // A null throwable or an empty message falls back to the fixed text
                            // 发布失败, so the view always gets a non-empty message on failure.
                            view.onPublishResult(false, t != null && !TextUtils.isEmpty(t.getMessage()) ? t.getMessage() : "发布失败");
                        }

                    }
                }));
    }

}
