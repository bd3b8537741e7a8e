/*
 * Fetches share info for a course and start-live info for a live session, sending each result to a
 * LiveInfoView. Both methods follow the same path: a MoocApi call, loginRetryTransformer, a
 * LoadingSubscriber built with the view, and one view callback that carries a success flag, the
 * payload and a message. The two requests do not depend on each other and can be made in any
 * order.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.mooc.model.ShareInfoBean;
import com.garlanix.tg.ent.ui.mooc.model.StartLiveBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.LiveInfoContract;

import javax.inject.Inject;

/**
 *直播分享
 */
public class ShareInfoPresenter extends MvpPresenterImpl<LiveInfoContract.LiveInfoView> implements LiveInfoContract.LiveInfoPresenter {

    /**
     * Final, and assigned only by the injected constructor.
     */
    private final MoocApi moocApi;

    @Inject
    public ShareInfoPresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void getShareInfo(String courseId) {
        addSubscription(moocApi.getShareInfo(courseId)
                .compose(RxTransformers.<Result<ShareInfoBean>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<ShareInfoBean>>(view) {
                    @Override
                    public void onSuccess(Result<ShareInfoBean> result) {
                        // The server message is passed even on success, together with the payload.
                        view.showShareInfo(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The cast gives the null argument the static type ShareInfoBean in this
                        // call.
                        view.showShareInfo(false, (ShareInfoBean)null, e.getMessage());
                    }
                }));
    }

    @Override
    public void getStartLiveInfo(String liveId) {
        // Uses the same MoocApi call as StartLivePresenter.requestStartLive, but reports the
        // result through showStartLiveInfo.
        addSubscription(moocApi.getStartLiveInfo(liveId)
                .compose(RxTransformers.<Result<StartLiveBean>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<StartLiveBean>>(view) {
                    @Override
                    public void onSuccess(Result<StartLiveBean> result) {
                        view.showStartLiveInfo(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // As above, the cast gives the null the static type StartLiveBean.
                        view.showStartLiveInfo(false, (StartLiveBean)null, e.getMessage());
                    }
                }));
    }
}
