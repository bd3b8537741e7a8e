/*
 * Loads the students of a homework. When the server reports more rows than the requested page
 * size, it asks again with a page size equal to the total, so the view receives every student in
 * one pager. Results after detach are dropped, and a null result is reported as a successful empty
 * list.
 */
package app.homework;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.o0.homeworkcontract.StudentListContract;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.work.model.HomeWorkStudentBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeworkStudentListPresenter extends MvpPresenterImpl<StudentListContract.StudentListCallback> implements StudentListContract.StudentListPresenter {

    private WorkApi workApi;

    @Inject
    public HomeworkStudentListPresenter(WorkApi workApi) {
        this.workApi = workApi;
    }


    @Override
    public void getHomeWorkStudentList(final String homeWorkId, final int pageIndex, final int pageSize, final String searchWord) {
        addSubscription(workApi.getHomeWorkStudentList(homeWorkId,pageIndex,pageSize,searchWord)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<HomeWorkStudentBean>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<HomeWorkStudentBean>> data) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if(data.getResult() != null){

                            // Example: pageSize 20 and totalRow 35 trigger a second request with
                            // pageSize 35. That response has 35 ≥ 35 and goes to the view. The
                            // total is narrowed to int for the call.
                            if(pageSize >= data.getResult().getTotalRow()){
                                view.requestData(true,data.getResult(),null);
                            }else{
                                // load again with a page size that holds every student
                                getHomeWorkStudentList(homeWorkId,pageIndex,(int) data.getResult().getTotalRow(),searchWord);
                            }
                        }else{
                            // A null result is treated as success with an empty list.
                            view.requestData(true,new ArrayList<HomeWorkStudentBean>(),null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The stack trace is printed even when the view has already detached.
                        e.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        view.requestData(false, e, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
