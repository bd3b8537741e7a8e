/*
 * Fetches a live room's replay address with getLiveUtl and hands it to the view's showReplay, with
 * a LoadingSubscriber bound to the view during the request.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.ReplayContract;

import javax.inject.Inject;

public class LiveUrlPresenter extends MvpPresenterImpl<ReplayContract.ReplayView> implements ReplayContract.ReplayPresenter {
    private final MoocApi moocApi;

    @Inject
    public LiveUrlPresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void requestReplay(String roomId) {
        this.addSubscription(moocApi.getLiveUtl(roomId).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<String>>(view) {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // The message is read with getMessage, not getMsg as in the course and
                        // timetable presenters.
                        view.showReplay(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure passes a null address with the exception message.
                        view.showReplay(false, null, e.getMessage());
                    }
                }));
    }
}
