package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseTimeTableDetail;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.TimeTableDetailContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 课程表
 */
public class TimeTableDetailPresenter extends MvpPresenterImpl<TimeTableDetailContract.TimeTableDetailView> implements TimeTableDetailContract.TimeTableDetailPresenter {

    private final MoocApi moocApi;

    @Inject
    public TimeTableDetailPresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    /**
     * Loads the timetable for shopId and courseId and shows it. It sends no changes.
     */
    @Override
    public void getTimeTableDetail(String shopId, String courseId) {
        addSubscription(moocApi.getCourseTimeTableList(shopId, courseId)
                .compose(RxTransformers.<Result<OnlineCourseTimeTableDetail>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<OnlineCourseTimeTableDetail>>() {
                    @Override
                    public void onSuccess(Result<OnlineCourseTimeTableDetail> result) {
                        if (isViewAttached()) {
                            // Success forwards result.getResult() as it is, so the view may
                            // receive null.
                            view.showTimeTableDetail(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showTimeTableDetail(false, null, NetworkHelper.fromThrowable(e));
                        }
                    }

                }));
    }

    @Override
    public void sortTimeTableList(String shopId, List<String> timeTableIds) {
        // timeTableIds is converted by toRequestBody and sent to sortChapterList. The request
        // carries the ids in list order.
        addSubscription(moocApi.sortChapterList(shopId, toRequestBody(timeTableIds))
                .compose(RxTransformers.<Result>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.showTimeTableUpdate(true, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable onerror) {
                        if (isViewAttached()) {
                            // Failure reports only the exception message, not a NetworkHelper
                            // message.
                            view.showTimeTableUpdate(false, onerror.getMessage());
                        }
                    }
                }));
    }
}
