/*
 * Declares the coupon lookup and write-off contract: the presenter takes a card's serial number
 * and store, and hands each result back to the view as a success flag with either a bean or an
 * error message.
 */
package course.coupon.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import app.common.base.core.course.coupon.model.CouponBean;
import app.common.base.core.course.coupon.model.CouponConsumeBean;

/**
 * 优惠券相关
 */
public interface CouponContract {


  interface CouponPresenter extends MvpPresenter<CouponView> {

    public void getCouponBean(String serialNumber, String storeId);

    public void consumeCoupon(String serialNumber, String actualPrice, String childName,
        String childParentPhone);
  }


  interface CouponView extends MvpView {

    /**
     * On failure the bean is null and errorMsg holds the message; on success errorMsg is null.
     */
    void onCouponLoaded(boolean success, CouponBean bean, String errorMsg);

    void onCouponConsumed(boolean success, CouponConsumeBean bean, String errorMsg);

  }
}
