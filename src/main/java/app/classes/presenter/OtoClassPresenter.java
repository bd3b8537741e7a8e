package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.OTOClassesDetailModel;
import com.garlanix.tg.ent.api.classes.model.OTOStudentInfoModel;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.ClassesManageContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for one OTO class. It loads the class's students and detail, marks attendance on a
 * detail entry, and deletes the class.
 */
public class OtoClassPresenter extends MvpPresenterImpl<ClassesManageContract.View> implements ClassesManageContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public OtoClassPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void changeStatus(String OTOClassId, int status) {
        // The API takes status before the class id, which is the reverse of this method's
        // parameter order.
        addSubscription(classesApi.getOTOStudentList(status, OTOClassId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<OTOStudentInfoModel>>>() {
                    @Override
                    public void onSuccess(Result<List<OTOStudentInfoModel>> result) {
                        if (isViewAttached()) {
                            // This call and updateClassesInfo both report through
                            // onClassDataLoaded. Here the data is a student list, there it is a
                            // detail model, so the view has to tell them apart by type.
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }

                    }
                })
        );
    }

    @Override
    public void updateClassesInfo(String careId, String OTOClassId) {
        // The API takes the class id before careId, which is the reverse of this method's
        // parameter order.
        addSubscription(classesApi.getOTOClassesDetail(OTOClassId, careId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<OTOClassesDetailModel>>() {
                    @Override
                    public void onSuccess(Result<OTOClassesDetailModel> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }

                    }
                })
        );
    }

    @Override
    public void updateClassesDetail(String careId, final String detailId) {
        addSubscription(classesApi.attendOTOClasses(careId, detailId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onClassesUpdated(true, detailId, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onClassesUpdated(false, detailId, e.getMessage());
                        }
                    }
                })
        );
    }

    @Override
    public void deleteClasses(String otoClassId) {
        addSubscription(classesApi.deleteClasses(otoClassId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onClassesDeleted(true, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onClassesDeleted(false, e.getMessage());
                        }
                    }
                })
        );
    }
}
