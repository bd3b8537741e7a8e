/*
 * Manages a shop's online courses and live room: it checks and creates the room, pages the course
 * list, deletes courses and changes their online status. Each request goes through MoocApi with
 * the login retry transformer and is registered with addSubscription. Only the list load uses a
 * plain ResultSubscriber and checks isViewAttached(); the other calls use a LoadingSubscriber
 * bound to the view and report a flag, the result and the server message to a dedicated show
 * method. Two methods send changeOnlineCourseStatus and differ in their view callback and, for the
 * positioned one, in which response codes pass.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.mooc.model.LiveRoomBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.LiveRoomContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OnlineCourseManagePresenter extends MvpPresenterImpl<LiveRoomContract.LiveRoomView> implements LiveRoomContract.LiveRoomPresenter {
    private final MoocApi moocApi;

    @Inject
    public OnlineCourseManagePresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void checkLiveRoom(String shopId) {
        // checkLiveRoom and createLiveRoom both yield a LiveRoomBean but report to different view
        // methods, showLiveRoomUpdate here and showLiveRoom there.
        addSubscription(moocApi.checkLiveRoom(shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<LiveRoomBean>>(view) {
                    @Override
                    public void onSuccess(Result<LiveRoomBean> result) {
                        view.showLiveRoomUpdate(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showLiveRoomUpdate(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void deleteOnlineCourse(String courseId, String shopId) {
        // On success the response object itself is passed to showDeleteResult, not a payload taken
        // from it.
        addSubscription(moocApi.deleteOnlineCourse(courseId, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result response) {
                        view.showDeleteResult(true, response, response.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showDeleteResult(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void getOnlineCourseList(String shopId, int onlineType, int page, int pageSize) {
        // The argument order is shopId, onlineType, page, pageSize. Here page comes before
        // pageSize, whereas getInviteStudentList takes pageSize first.
        addSubscription(moocApi.getOnlineCourseList(shopId, onlineType, page, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<OnlineCourseListBean>>>() {

                    @Override
                    public void onSuccess(Result<HttpPager<OnlineCourseListBean>> result) {
                        if (isViewAttached()) {
                            // A null pager is reported as failure with an empty list; otherwise
                            // only the pager's list is passed on, so other HttpPager fields do not
                            // reach the view.
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult().getList(), null);
                            } else {
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // The error path passes the throwable where a list normally goes,
                            // together with its NetworkHelper translation.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    @Override
    public void changeOnlineCourseStatus(String courseId, String shopId, String status) {
        // shopId and status fill the second and third parameters of changeOnlineCourseStatus.
        // This is the same call the share requests make with productId and online.
        addSubscription(moocApi.changeOnlineCourseStatus(courseId, shopId, status)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        // The whole Result goes to showStatusResult, since this call returns no
                        // typed payload.
                        view.showStatusResult(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The cast gives the null the Result type for the showStatusResult call.
                        view.showStatusResult(false, (Result) null, e.getMessage());
                    }
                }));
    }

    @Override
    public void createLiveRoom(String shopId, String roomId, String roomName) {
        // The name goes out as a one-entry map. For example, roomName "Math" gives
        // {liveRoomName=Math}, and toRequestBody turns that into the body.
        Map<String, Object> roomNameJson = new HashMap<>();
        roomNameJson.put("liveRoomName", roomName);
        RequestBody body = toRequestBody(roomNameJson);
        // shopId and roomId are passed to createLiveRoom in that order, ahead of the body.
        addSubscription(moocApi.createLiveRoom(shopId, roomId, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<LiveRoomBean>>(view) {
                    @Override
                    public void onSuccess(Result<LiveRoomBean> result) {
                        view.showLiveRoom(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The cast gives the null the LiveRoomBean type the call expects.
                        view.showLiveRoom(false, (LiveRoomBean) null, e.getMessage());
                    }
                }));
    }

    @Override
    public void changeOnlineCourseStatusWithPosition(String courseId, String shopId, String status, int position) {
        // status is sent as the third argument. position is never sent and is handed back
        // unchanged to showPageResult in both outcomes.
        addSubscription(moocApi.changeOnlineCourseStatus(courseId, shopId, status)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    // code 10001 is accepted as success as well
                    @Override
                    public boolean checkSuccess(Result result) {
                        // Only these two codes pass this test; a code of 500, for example, returns
                        // false here, and what follows is handled by LoadingSubscriber.
                        return result.getCode() == 200 || result.getCode() == 10001;
                    }

                    @Override
                    public void onSuccess(Result result) {
                        // The caller's position is the last argument on both paths.
                        view.showPageResult(true, result, result.getMessage(), position);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showPageResult(false, null, e.getMessage(), position);
                    }
                }));
    }
}
