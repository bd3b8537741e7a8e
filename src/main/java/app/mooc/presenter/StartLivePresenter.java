/*
 * Requests start-live info for a live session and loads advertisements, reporting to a
 * StartLiveView. The start-live call wraps the view in a LoadingSubscriber and uses the single
 * showStartLive callback for both outcomes. loadAdvertisement carries no @Override. It requests
 * the ad list under a fixed key, passes at most one entry to the view and shows a toast on
 * failure. Both requests are composed with loginRetryTransformer and tracked by addSubscription.
 */
package app.mooc.presenter;

import android.util.Log;

import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.mooc.model.StartLiveBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.StartLiveContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 在线课程开播
 */
public class StartLivePresenter extends MvpPresenterImpl<StartLiveContract.StartLiveView> implements StartLiveContract.StartLivePresenter {
    private MoocApi moocApi;

    @Inject
    public StartLivePresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void requestStartLive(String liveId) {
        addSubscription(moocApi.getStartLiveInfo(liveId)
                .compose(RxTransformers.<Result<StartLiveBean>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<StartLiveBean>>(view) {
                    @Override
                    public void onSuccess(Result<StartLiveBean> result) {
                        view.showStartLive(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the payload is null and the exception message takes the
                        // message slot.
                        view.showStartLive(false, null, e.getMessage());
                    }
                }));
    }

    public void loadAdvertisement() {
        // Writes at error log level every time loading starts, not only when it fails.
        Log.e("广告", "开始获取广告");
        // The key string is passed as is. This endpoint returns an HttpResult rather than a
        // Result, so HttpResultSubscriber is used and its onSuccess receives the unwrapped list.
        addSubscription(moocApi.getAdList("entpcurl")
                .compose(RxTransformers.<HttpResult<List<Advertisement>>>loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<List<Advertisement>>() {
                    @Override
                    public void onSuccess(List<Advertisement> advertisements) {
                        // A null or empty list shows nothing and raises no error.
                        if (advertisements != null && !advertisements.isEmpty()) {
                            // only the first advertisement is shown
                            for (Advertisement advertisement : advertisements) {
                                // This callback checks view for null, where the other presenters
                                // use isViewAttached.
                                if (view != null) {
                                    view.showAdvertisement(advertisement);
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The failure goes to a toast through ToastUtils, not to the view, so the
                        // view is never told that the load failed.
                        ToastUtils.showText(e.getMessage());
                    }
                }));
    }
}
