package course.coupon.presenter;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;

import course.coupon.contract.CouponContract;

import app.common.base.core.course.coupon.model.CouponBean;
import app.common.base.core.course.coupon.model.CouponConsumeBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponPresenterImpl extends MvpPresenterImpl<CouponContract.CouponView> implements
    CouponContract.CouponPresenter {

  private final CourseApi courseApi;

  @Inject
  public CouponPresenterImpl(CourseApi courseApi) {
    this.courseApi = courseApi;
  }


  /** The store of the card last loaded: the write-off goes to the same store. */
  private String storeId;

  @Override
  public void getCouponBean(String serialNumber,String storeId) {
    // The API takes the store first, then the card's serial number.
    this.storeId = storeId;
    addSubscription(courseApi.getCouponBean(storeId,serialNumber)
        .compose(RxTransformers.loginRetryTransformer())
        .subscribe(new ResultSubscriber<Result<CouponBean>>() {
          @Override
          public void onSuccess(Result<CouponBean> couponBeanResult) {
            view.onCouponLoaded(true, couponBeanResult.getResult(), null);
          }

          @Override
          public void onFailure(Throwable e) {
            // e.getMessage() can be null, so the view must accept a null errorMsg.
            view.onCouponLoaded(false, null, e.getMessage());
          }
        }));
  }

  @Override
  public void consumeCoupon(String serialNumber, String actualPrice, String childName,
      String childParentPhone) {
    // The child fields are sent only when childName is non-empty. The phone is then included even
    // if it is null or empty.
    Map map = new HashMap<>();
    map.put("actualPrice",actualPrice);
    if(!TextUtils.isEmpty(childName)) {
      map.put("childName",childName);
      map.put("childParentPhone",childParentPhone);
    }

    // The body is the map as JSON: the price paid, and the child's fields when given. The card is
    // written off at the store it was loaded for.
    addSubscription(courseApi.getCouponConsumeBean(storeId, serialNumber,
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JsonUtils.toJsonSafe(map)))
        .compose(RxTransformers.loginRetryTransformer())
        .subscribe(new ResultSubscriber<Result<CouponConsumeBean>>() {
          @Override
          public void onSuccess(Result<CouponConsumeBean> couponConsumedBeanResult) {
            view.onCouponConsumed(true, couponConsumedBeanResult.getResult(), null);
          }

          @Override
          public void onFailure(Throwable e) {
            view.onCouponConsumed(false, null, e.getMessage());
          }
        }));
  }
}
