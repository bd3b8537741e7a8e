/*
 * MVP contract that fetches a product's licence status, taking an isNew int, and gives the view
 * the whole HttpResult with a success flag.
 */
package app.course.contract;

import com.garlanix.tg.ent.ui.course.model.LicenceStatusBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface LicenceStatusContract {

    interface View extends MvpView {
        void showLicenceStatus(boolean isSuccess, HttpResult<LicenceStatusBean> httpResult);
    }

    interface Presenter extends MvpPresenter<View> {
        void getLicenceStatus(long productId, int isNew);
    }
}
