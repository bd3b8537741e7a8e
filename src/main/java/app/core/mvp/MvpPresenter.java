/*
 * Contract for a presenter bound to an MvpView that also converts objects to request bodies.
 */
package app.core.mvp;

import okhttp3.RequestBody;

public interface MvpPresenter<T extends MvpView> {

    void attachView(T mvpView);

    void detachView();

    RequestBody toRequestBody(Object object);

}
