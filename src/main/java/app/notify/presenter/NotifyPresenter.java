/*
 * Loads the notification list and switches single notification types on or off through NotifyApi,
 * then reports each outcome to the attached NotifyView. Every request is wrapped by the
 * login-retry transformer and handled by a LoadingSubscriber bound to the view. Each subscription
 * is registered with addSubscription, so the base presenter holds it. Success and failure both go
 * to one view callback, which tells them apart by its boolean flag.
 */
package app.notify.presenter;

import com.garlanix.tg.ent.api.notify.NotifyApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.notify.model.NotifyList;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import notify.contract.NotifyContract;

import java.util.List;

import javax.inject.Inject;

public class NotifyPresenter extends MvpPresenterImpl<NotifyContract.NotifyView> implements NotifyContract.NotifyPresenter {

    private final NotifyApi notifyApi;

    @Inject
    public NotifyPresenter(NotifyApi notifyApi) {
        this.notifyApi = notifyApi;
    }

    @Override
    public void getNotifyList() {
        // On success the view gets true, the result list and a null error. On failure it gets
        // false, a null list and the throwable converted by NetworkHelper.fromThrowable, so the
        // view checks one callback instead of two.
        addSubscription(notifyApi.getNotifyList()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<List<NotifyList>>>(view) {
                    @Override
                    public void onSuccess(HttpResult<List<NotifyList>> t) {
                        view.requestData(true, t.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }

    @Override
    public void disableNotify(NotifyList notifyList) {
        // The request is keyed by the item's buzz type, and the same NotifyList object is passed
        // back so the view can update that row. On failure, a null throwable falls back to a fixed
        // message instead of calling getMessage on null.
        addSubscription(notifyApi.disableAlert(notifyList.getBuzzType())
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult t) {
                        view.onDisableResult(true, notifyList, t.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDisableResult(false, notifyList, e == null ? "\u8bbe\u7f6e\u5931\u8d25" : e.getMessage());
                    }
                }));
    }

    @Override
    public void enableNotify(NotifyList notifyList) {
        // Mirrors disableNotify with the enable endpoint and onEnableResult, using the same
        // buzz-type key and the same fixed fallback message.
        addSubscription(notifyApi.enableAlert(notifyList.getBuzzType())
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult t) {
                        view.onEnableResult(true, notifyList, t.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onEnableResult(false, notifyList, e == null ? "\u8bbe\u7f6e\u5931\u8d25" : e.getMessage());
                    }
                }));
    }
}
