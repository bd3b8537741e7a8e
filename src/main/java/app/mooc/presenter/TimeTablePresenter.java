/*
 * Deletes and saves timetable entries for a live room through MoocApi and reports each outcome to
 * the view as a flag and a message. Both requests use the login retry transformer, a
 * LoadingSubscriber bound to the view and addSubscription. Both print the stack trace on failure
 * before checking that the view is still attached.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.TimeTableContract;

import java.util.Map;

import javax.inject.Inject;

public class TimeTablePresenter extends MvpPresenterImpl<TimeTableContract.TimeTableView> implements TimeTableContract.TimeTablePresenter {
    private final MoocApi moocApi;

    @Inject
    public TimeTablePresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void deleteTimeTable(String liveRoomId, String dateId, String scheduleId) {
        // The three ids go as separate parameters in the order live room, date, schedule, and no
        // body is sent.
        addSubscription(moocApi.deleteTimeTable(liveRoomId, dateId, scheduleId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // The server message is passed as is, even when empty, unlike the save
                            // path below.
                            view.showDeleteResult(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            view.showDeleteResult(false, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void submitTimeTable(Map<String, Object> map) {
        // The whole map is sent as the body via the inherited toRequestBody; its keys are not
        // checked here.
        addSubscription(moocApi.addOrEditTimeTable(toRequestBody(map))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // An empty server message is replaced by a fixed default text.
                            view.showSaveResult(true, StringUtils.isEmpty(result.getMsg()) ? "保存成功" : result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // Failure passes the exception message with no default text.
                            view.showSaveResult(false, e.getMessage());
                        }
                    }
                }));
    }
}
