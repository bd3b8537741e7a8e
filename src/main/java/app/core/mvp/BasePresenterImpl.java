/*
 * Base presenter that holds one view and a lazily created composite of Rx subscriptions.
 * Subclasses add plain subscriptions or event bus listeners through addSubscription and subscribe.
 * detachView clears the view and unsubscribes all of them; the next add then starts a new
 * composite. Request bodies are built by RequestBodyHelper.
 */
package app.core.mvp;

import com.garlanix.tg.ent.common.base.injection.RxBus;

import okhttp3.RequestBody;

public class BasePresenterImpl<T> implements BasePresenter<T> {

    protected T view;

    /**
     * Stays null until the first add, and is reset to null after unsubscribing. This matters
     * because an unsubscribed CompositeSubscription immediately unsubscribes anything later added
     * to it.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    protected void addSubscription(rx.Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Attaches an mvp view
     * @param view an mvp view
     */
    @Override
    public void attachView(T view) {
        this.view = view;
    }

    /**
     * @return true if a view has been attached, flase otherwise
     */
    public boolean isViewAttached() {
        return view != null;
    }

    protected void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Detaches an mvp view and unsubscribes
     */
    @Override
    public void detachView() {
        view = null;
        unsubscribe();
    }

    protected <U> void subscribe(Class<U> eventType, rx.functions.Action1<U> onNext) {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        // The bus subscription is kept in the composite so that detachView ends it too.
        subscriptions.add(RxBus.getInstance().subscribe(eventType, onNext));
    }

    @Override
    public RequestBody toRequestBody(Object object) {

        return RequestBodyHelper.toRequestBody(this, object);
    }



}
