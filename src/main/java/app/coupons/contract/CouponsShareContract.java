/*
 * Contract for a coupon share screen. Its presenter fetches shop info and share data. The view
 * gets the shop as a HomeShopBean and the share data as a success flag with the whole HttpResult.
 */
package app.coupons.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.ui.coupons.model.CouponsShare;
import com.pelratro.soft.httplibrary.bean.HttpResult;

public interface CouponsShareContract {

    interface View extends MvpView {

        void showShopInfo(HomeShopBean homeShopListBean);

        void showShareInfo(boolean isSuccess, HttpResult<CouponsShare> result);
    }

    interface Presenter extends MvpPresenter<View> {

        void getShopInfo(String couponsName);

        /**
         * The share request takes both the coupon list id and the coupon name.
         */
        void getCouponsShare(String mCouponsListBeanId, String couponsName);
    }
}
