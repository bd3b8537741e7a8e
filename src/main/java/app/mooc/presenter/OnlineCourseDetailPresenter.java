/*
 * Loads an online course's detail and share info for a room and changes its online status to share
 * it or cancel the share. All four requests go through MoocApi with the login retry transformer
 * and addSubscription. Only the detail load uses a plain ResultSubscriber; the rest use a
 * LoadingSubscriber bound to the view. The two share requests send the same
 * changeOnlineCourseStatus call and differ only in the view callback that gets the outcome.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.ShareContract;

import javax.inject.Inject;

public class OnlineCourseDetailPresenter extends MvpPresenterImpl<ShareContract.ShareView> implements ShareContract.SharePresenter {
    private final MoocApi moocApi;

    @Inject
    public OnlineCourseDetailPresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void getOnlineCourseDetail(String roomId, String productId) {
        // On failure the view gets null data and the NetworkHelper translation of the error.
        addSubscription(moocApi.getOnlineCourseDetail(roomId, productId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<OnlineCourseDetailBean>>() {
                    @Override
                    public void onSuccess(Result<OnlineCourseDetailBean> result) {
                        view.requestData(true, result.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }

    @Override
    public void getShareInfo(String roomId) {
        // The second argument is always an empty string here.
        addSubscription(moocApi.getOnlineCourseShareInfo(roomId, "")
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<OnlineCourseShareInfo>>(view) {
                    @Override
                    public void onSuccess(Result<OnlineCourseShareInfo> result) {
                        view.showShareInfo(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The cast gives the null the OnlineCourseShareInfo type the call expects.
                        view.showShareInfo(false, (OnlineCourseShareInfo) null, e.getMessage());
                    }
                }));
    }

    @Override
    public void requestShare(String roomId, String productId, String online) {
        // online goes unchanged as the third argument, and the whole reply is handed to
        // showShareResult with its message.
        addSubscription(moocApi.changeOnlineCourseStatus(roomId, productId, online)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result response) {
                        view.showShareResult(true, response, response.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showShareResult(false, (Result) null, e.getMessage());
                    }
                }));
    }

    @Override
    public void requestShareCourse(String roomId, String productId, String online) {
        // Same request as requestShare with the same three arguments; only the callback differs,
        // so the online value the caller passes is what makes this a cancel.
        addSubscription(moocApi.changeOnlineCourseStatus(roomId, productId, online)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result response) {
                        view.showCancelShareResult(true, response, response.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showCancelShareResult(false, null, e.getMessage());
                    }
                }));
    }
}
