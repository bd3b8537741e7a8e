/*
 * Base presenter for MvpView types, with one attached view and Rx subscriptions gathered in a
 * composite made on first use. detachView drops the view and unsubscribes everything. It then sets
 * the composite to null so that later subscriptions get a fresh one. Request bodies come from
 * JsonBodyHelper.
 */
package app.core.mvp;

import com.garlanix.tg.ent.common.base.injection.RxBus;

import okhttp3.RequestBody;

public class MvpPresenterImpl<T extends MvpView> implements MvpPresenter<T> {

    protected T view;

    protected rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Code that may run after detachView should check this first, because view is null from then
     * on.
     */
    protected boolean isViewAttached() {
        return view != null;
    }

    protected void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    protected void addSubscription(rx.Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        view = null;
        unsubscribe();
    }

    protected <U> void subscribe(Class<U> eventType, rx.functions.Action1<U> onNext) {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        // Registering the bus listener in the composite means detachView also stops event
        // delivery.
        subscriptions.add(RxBus.getInstance().subscribe(eventType, onNext));
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public RequestBody toRequestBody(Object object) {
        return JsonBodyHelper.toRequestBody(this, object);
    }
}
