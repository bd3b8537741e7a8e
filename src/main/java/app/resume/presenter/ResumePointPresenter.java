/*
 * Loads recruit point details and starts a point recharge for a ResumeListContract view. Both
 * requests go through ResumeApi with the login retry transformer and are registered through
 * addSubscription. Results reach the view only while it is attached. Unlike in
 * ResumeListPresenter, a failed detail request is reported to the view here.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.enums.ChannelType;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.resume.model.RecruitPointDetail;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import resume.contract.ResumeListContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * 简历积分Presenter
 */
public class ResumePointPresenter extends MvpPresenterImpl<ResumeListContract.View> implements ResumeListContract.Presenter {
    private final ResumeApi resumeApi;

    @Inject
    public ResumePointPresenter(ResumeApi resumeApi) {
        this.resumeApi = resumeApi;
    }

    @Override
    public void getRecruitPointDetail() {
        addSubscription(
                resumeApi.getRecruitPointDetail()
                        .compose(RxTransformers.<Result<RecruitPointDetail>>loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<RecruitPointDetail>>() {
                            @Override
                            public void onSuccess(Result<RecruitPointDetail> result) {
                                // Success passes the detail with a null third argument. Failure
                                // passes null data and what NetworkHelper.fromThrowable derives
                                // from the error.
                                if (isViewAttached()) {
                                    view.requestData(true, result.getResult(), null);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (isViewAttached()) {
                                    view.requestData(false, null, NetworkHelper.fromThrowable(e));
                                }
                            }
                        })
        );
    }

    /**
     * Sends pointKey with the WX channel code as a decimal string to rechargePoint; LoadingSubscriber
     * ties a loading state to the view for the call.
     */
    @Override
    public void rechargePoint(String pointKey) {
        addSubscription(
                resumeApi.rechargePoint(pointKey,ChannelType.WX.getCode()+"")
                        .compose(RxTransformers.<Result<Map>>loginRetryTransformer())
                        .subscribe(new LoadingSubscriber<Result<Map>>(view) {
                            @Override
                            public void onSuccess(Result<Map> result) {
                                // result.getResult() is an untyped Map handed to the view as it
                                // is. A failure passes a null map and the exception message
                                // instead.
                                if (isViewAttached()) {
                                    view.onRechargeResult(true, result.getResult(), null);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (isViewAttached()) {
                                    view.onRechargeResult(false, null, e.getMessage());
                                }
                            }
                        })
        );
    }
}
