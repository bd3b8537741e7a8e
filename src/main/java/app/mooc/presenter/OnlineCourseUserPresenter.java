/*
 * Fetches one page of users enrolled in an online course, filtered by a keyword, and hands the
 * list to a UserListView. The single request is composed with loginRetryTransformer and tracked by
 * addSubscription. Both callbacks check isViewAttached first, so a reply that arrives after the
 * view has detached is dropped without touching it.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseUserBean;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.UserListContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 在线课堂用户列表
 */
public class OnlineCourseUserPresenter extends MvpPresenterImpl<UserListContract.UserListView> implements UserListContract.UserListPresenter {

    /**
     * Final, and assigned only by the injected constructor.
     */
    private final MoocApi moocApi;

    @Inject
    public OnlineCourseUserPresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    /**
     * 获取在线课堂用户列表
     */
    @Override
    public void getOnlineCourseUserList(String courseId, String keyword, int start, int length) {
        // start and length are sent unchanged as the page window; nothing checks their range here.
        addSubscription(moocApi.getOnlineCourseUserList(courseId,keyword,start,length)
                .compose(RxTransformers.<Result<HttpPager<OnlineCourseUserBean>>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<OnlineCourseUserBean>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<OnlineCourseUserBean>> result) {
                        if (isViewAttached()){
                            // A null payload is reported with the flag false and an empty list
                            // instead of null, so a view that iterates the data never receives
                            // null on the success path.
                            if (result.getResult()!=null){
                                view.requestData(true,result.getResult().getList(),null);
                            }else{
                                view.requestData(false,new ArrayList<OnlineCourseUserBean>(),null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()){
                            // On error the Throwable itself goes in the data argument, and the
                            // value converted by NetworkHelper.fromThrowable goes third.
                            view.requestData(false,e,NetworkHelper.fromThrowable(e));
                        }
                    }
                })
        );
    }
}
