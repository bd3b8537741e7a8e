package app.coupons.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;

public interface CouponsListLoadContract {

    /**
     * The create result comes as the whole HttpResult with a success flag, and the view unpacks it.
     */
    interface View extends MvpView {

        void showCreateResult(boolean isSuccess, HttpResult<CouponsListBean> result);
    }

    interface Presenter extends MvpPresenter<View> {

        void createCoupons(String json);
    }
}
