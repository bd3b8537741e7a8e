package app.core.mvp;

import okhttp3.d0;

/**
 * Same lifecycle as BasePresenter, but the view type must be an MvpView.
 */
public interface MvpPresenter<T extends MvpView> {

    void attachView(T mvpView);

    void detachView();

    d0 toRequestBody(Object object);

}
