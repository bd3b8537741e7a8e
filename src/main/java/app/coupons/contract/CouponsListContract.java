/*
 * Contract for loading a coupon list by name and status. Its view declares nothing beyond
 * ApiRequestView.
 */
package app.coupons.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;

public interface CouponsListContract {
    interface View extends ApiRequestView {

    }

    interface Presenter extends MvpPresenter<View> {

        void getCouponsList(String couponsName, int status, int i);
    }
}
