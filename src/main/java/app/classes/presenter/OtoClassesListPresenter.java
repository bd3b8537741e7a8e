package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.OTOClassesPagerModel;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.ClassStatusContract;
import app.core.mvp.MvpPresenterImpl;

import javax.inject.Inject;

/**
 * Presenter that loads a page of OTO classes for a shop id.
 */
public class OtoClassesListPresenter extends MvpPresenterImpl<ClassStatusContract.View> implements ClassStatusContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public OtoClassesListPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void getClassesList(String shopId, int page, int pageSize) {

        // The second API argument is fixed at 2 here, so only shopId, page and pageSize come
        // from the caller. On failure the Throwable goes in the data slot, next to the mapped
        // network error.
        addSubscription(classesApi.getOTOClassesList(shopId, 2, page, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<OTOClassesPagerModel>>() {
                    @Override
                    public void onSuccess(Result<OTOClassesPagerModel> result) {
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
}
