/*
 * Fetches a class's paged course list through ClassesApi and passes it to the view's generic
 * requestData callback. The request goes through the login-retry transformer and is registered
 * with addSubscription. Each callback first checks that the view is still attached, because the
 * response can arrive after the screen is gone.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.student.model.CourseListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import app.classes.contract.CourseListContract;
import app.core.mvp.MvpPresenterImpl;

public class ClassesCoursePresenter extends MvpPresenterImpl<CourseListContract.View> implements CourseListContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public ClassesCoursePresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void getClassesCourseList(String classId, Map<String, String> param) {
        addSubscription(
                classesApi.getClassesCourseList(classId, param).compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<HttpPager<CourseListBean>>>() {

                            @Override
                            public void onSuccess(Result<HttpPager<CourseListBean>> data) {
                                if (isViewAttached()) {
                                    // A missing result body counts as failure but still sends an
                                    // empty list, so the view gets a collection rather than null.
                                    if (data.getResult() != null) {
                                        // Only the page's list is passed on; the pager's other
                                        // fields are not forwarded.
                                        view.requestData(true, data.getResult().getList(), null);
                                    } else {
                                        view.requestData(false, new ArrayList<>(), null);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (isViewAttached()) {
                                    // On error the throwable itself goes out as the data argument,
                                    // and NetworkHelper turns it into the third argument.
                                    view.requestData(false, e, NetworkHelper.fromThrowable(e));
                                }
                            }
                        }));
    }
}
