/*
 * Fetches a class's timetable detail through ClassesApi and passes it to the view's generic
 * requestData callback. The request goes through the login-retry transformer and is registered
 * with addSubscription. Each callback checks that the view is attached, because the response can
 * arrive late.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.ClassesDetailModel;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;

import javax.inject.Inject;

import app.classes.contract.TimeTableContract;
import app.core.mvp.MvpPresenterImpl;

public class ClassesTimeTablePresenter extends MvpPresenterImpl<TimeTableContract.View> implements TimeTableContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public ClassesTimeTablePresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void getClassesTimeTableList(String classId, String param) {
        addSubscription(
                classesApi.getClassesTimeTableList(classId, param).compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<ClassesDetailModel>>() {

                            @Override
                            public void onSuccess(Result<ClassesDetailModel> data) {
                                if (isViewAttached()) {
                                    if (data.getResult() != null) {
                                        // The whole ClassesDetailModel goes to the view, unlike
                                        // the course presenter, which forwards only a list.
                                        view.requestData(true, data.getResult(), null);
                                    } else {
                                        // A null body is reported as failure with an empty
                                        // ArrayList, so the data argument's type differs between
                                        // the two branches.
                                        view.requestData(false, new ArrayList<>(), null);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (isViewAttached()) {
                                    // On error the throwable is sent as data, with NetworkHelper's
                                    // conversion of it as the third argument.
                                    view.requestData(false, e, NetworkHelper.fromThrowable(e));
                                }
                            }
                        }));
    }
}
