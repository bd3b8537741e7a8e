/*
 * Pages through the homework list of a class, with optional search words, and hands the list items
 * to the HomeworkListCallback view. Results that arrive after the view detaches are dropped, and a
 * missing result is reported as a successful empty list.
 */
package app.homework;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.o0.homeworkcontract.HomeworkListContract;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.work.model.HomeWorkListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeworkListPresenter extends MvpPresenterImpl<HomeworkListContract.HomeworkListCallback> implements HomeworkListContract.HomeworkListPresenter {

    private WorkApi workApi;

    @Inject
    public HomeworkListPresenter(WorkApi workApi) {
        this.workApi = workApi;
    }

    @Override
    public void getHomeWorkList(String classId, int pageIndex, int pageSize, String searchWords) {
        addSubscription(workApi.getHomeWorkList(classId, pageIndex, pageSize, searchWords)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<HomeWorkListBean>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<HomeWorkListBean>> data) {
                        // The response can arrive after the view has detached, and then nothing is
                        // delivered.
                        if (!isViewAttached()) {
                            return;
                        }
                        if(data.getResult() != null){
                            view.requestData(true, data.getResult().getList(), null);
                        }else{
                            // A null result still counts as success, with an empty list, so the
                            // view sees no data instead of an error.
                            view.requestData(true,new ArrayList<HomeWorkListBean>(),null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The second argument carries the throwable itself here, where the commit
                        // presenters pass null.
                        view.requestData(false, e, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
