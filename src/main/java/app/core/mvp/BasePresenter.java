/*
 * Contract for a presenter that attaches and detaches a view and turns objects into request
 * bodies.
 */
package app.core.mvp;

import okhttp3.RequestBody;

public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();

    RequestBody toRequestBody(Object object);
}
