package app.core.mvp;

import okhttp3.d0;

/**
 * Presenter that holds a view of type T from attachView until detachView.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();

    d0 toRequestBody(Object object);
}
