/*
 * Fetches the teachers for a shop id and passes them to the view's requestData after the
 * RxTransformers transformer and addSubscription. A non-null payload is reported as success. A
 * null payload is reported as failure, with an empty list and no error info. A request failure
 * passes the throwable and NetworkHelper.fromThrowable(e). Nothing is delivered once the view has
 * been detached.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.ClassesSettingsContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that loads the teachers available for a shop id.
 */
public class TeacherSelectPresenter extends MvpPresenterImpl<ClassesSettingsContract.View> implements ClassesSettingsContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public TeacherSelectPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void loadTeacherList(String shopId) {
        addSubscription(classesApi.getSelectTeacher(shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<TeacherListBean>>>() {
                    @Override
                    public void onSuccess(Result<List<TeacherListBean>> result) {
                        if (isViewAttached()) {
                            // Because of this check the success path never hands the view a null
                            // list: it gets either the server's list or an empty ArrayList.
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult(), null);
                            } else {
                                view.requestData(false, new ArrayList<TeacherListBean>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // Here the data slot holds the throwable, not a list, so the view must
                            // check the flag first.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                })
        );
    }
}
