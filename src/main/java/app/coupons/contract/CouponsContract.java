/*
 * Contract between a coupon screen's view and its presenter. Each coupon action takes the template
 * id and the coupon name. Results for continue, delete and stop reach the view as a success flag
 * with the raw HttpResult. Share info arrives as a success flag with a CouponsShare, and shop info
 * arrives as a HomeShopBean.
 */
package app.coupons.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.ui.coupons.model.CouponsShare;
import com.pelratro.soft.httplibrary.bean.HttpResult;

public interface CouponsContract {

    interface View extends ApiRequestView {

        void showShopInfo(HomeShopBean shopInfo);

        void showShareInfo(boolean isSuccess, CouponsShare shareInfo);

        /**
         * Continue, delete and stop each report their result through this flag-plus-HttpResult
         * shape.
         */
        void showContinueResult(boolean isSuccess, HttpResult result);

        void showDeleteResult(boolean isSuccess, HttpResult result);

        void showStopResult(boolean isSuccess, HttpResult result);
    }

    interface Presenter extends MvpPresenter<View> {

        void getShopInfo(String shopId);

        void continueCoupons(String couponsTemplateId, String couponsName);

        void deleteCoupons(String couponsTemplateId, String couponsName);

        void getCouponsDetail(String couponsTemplateId, String couponsName);

        void getShareInfo(String couponsTemplateId, String couponsName);

        void stopCoupons(String couponsTemplateId, String couponsName);
    }
}
