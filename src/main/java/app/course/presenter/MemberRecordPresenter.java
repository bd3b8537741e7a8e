/*
 * Loads paged record lists for a shop, either member coupon records or verification records, and
 * sends both to the same view method requestData. Each method takes only the list from the
 * HttpPager inside the Result, so only the current page's items reach the view. A null result
 * becomes an empty list with a success flag. A failure passes the Throwable together with the
 * NetworkHelper conversion of it.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.RecordListContract;
import app.common.base.core.course.coupon.model.MemberCouponRecord;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.course.model.VerificationRecord;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;

import javax.inject.Inject;

public class MemberRecordPresenter extends MvpPresenterImpl<RecordListContract.View> implements RecordListContract.Presenter {

    private final CourseApi courseApi;

    @Inject
    public MemberRecordPresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void getMemberRecordList(String shopId, int pageNo, int pageSize) {
        addSubscription(courseApi.getMemberRecordList(shopId, pageNo, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<MemberCouponRecord>>>() {

                    @Override
                    public void onSuccess(Result<HttpPager<MemberCouponRecord>> event) {
                        if (isViewAttached()) {
                            // Example: if getResult() is null, the call becomes requestData(true,
                            // empty ArrayList, null), so the view shows an empty page rather than
                            // an error.
                            if (event.getResult() != null) {
                                // getList() is passed on as returned, with no null check of its
                                // own.
                                view.requestData(true, event.getResult().getList(), null);
                            } else {
                                view.requestData(true, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // The Throwable itself fills the data argument, and
                        // NetworkHelper.fromThrowable(error) fills the third.
                        if (isViewAttached())
                            view.requestData(false, error, NetworkHelper.fromThrowable(error));
                    }
                }));
    }

    @Override
    public void getVerificationRecordList(String shopId, int pageNo, int pageSize) {
        addSubscription(courseApi.getVerificationRecordList(shopId, pageNo, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<VerificationRecord>>>() {

                    @Override
                    public void onSuccess(Result<HttpPager<VerificationRecord>> event) {
                        if (isViewAttached()) {
                            if (event.getResult() != null) {
                                view.requestData(true, event.getResult().getList(), null);
                            } else {
                                view.requestData(true, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        if (isViewAttached())
                            view.requestData(false, error, NetworkHelper.fromThrowable(error));
                    }
                }));
    }
}
