/*
 * Submits a homework or an approval form to the server and picks the endpoint from the view's
 * getType value. Both paths convert the parameter map with toRequestBody, apply the login-retry
 * transformer, show loading through LoadingSubscriber and report back through view.onSubmitResult.
 */
package app.homework;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.o0.homeworkcontract.ListContract;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class HomeworkEditPresenter extends MvpPresenterImpl<ListContract.ListView> implements ListContract.ListPresenter {

    private WorkApi workApi;

    @Inject
    public HomeworkEditPresenter(WorkApi workApi) {
        this.workApi = workApi;
    }

    private void addOrEditHomework(Map<String, Object> parms) {
        addSubscription(workApi.addOrEditHomework(toRequestBody(parms))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result data) {
                        // When the server message is empty, a fixed success text is sent instead.
                        view.onSubmitResult(true, StringUtils.isEmpty(data.getMessage())?"发布成功":data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The failure text is the throwable's own message, which Java allows to be
                        // null.
                        view.onSubmitResult(false, e.getMessage());
                    }
                }));
    }

    private void addOrEditApproval(final Map<String, Object> parms){
        // eId is removed from the caller's map before the body is built. It travels only as a
        // separate argument, and the caller's map is changed by this call.
        String eId = (String) parms.remove("eId");
        addSubscription(workApi.addOrEditApproval(eId, toRequestBody(parms))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result data) {
                        view.onSubmitResult(true, StringUtils.isEmpty(data.getMessage())?"发布成功":data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onSubmitResult(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void submitHomework(Map<String, Object> parms) {
       // Type 1 submits a homework and type 2 an approval; any other value sends no request and
       // fires no callback.
       switch (view.getType()){
           case 1:
               addOrEditHomework(parms);
               break;
           case 2:
               addOrEditApproval(parms);
               break;
       }

    }
}
