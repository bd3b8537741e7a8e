/*
 * Drives a student list against PriraVoApi. Two overloads fetch students: the full list by id, or
 * a filtered page. Two actions add a student to a class or delete one. Fetches use
 * ResultSubscriber, check isViewAttached and report through requestData. The add and delete
 * actions use LoadingSubscriber built with the view and report to their own callbacks. Every
 * request passes through the login-retry transformer and is kept with addSubscription.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.priravo.contract.StudentListContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StudentListPresenterImpl extends MvpPresenterImpl<StudentListContract.StudentListView>
        implements StudentListContract.StudentListPresenter {


    private final PriraVoApi priraVoApi;

    @Inject
    public StudentListPresenterImpl(PriraVoApi priraVoApi) {
        this.priraVoApi = priraVoApi;
    }


    @Override
    public void addStudentToClass(String url, String priraVoId, String studentId) {
        // The url, class id and student id go to the API as given; no id is checked for null or
        // empty here.
        addSubscription(priraVoApi.addStudentToClass(url, priraVoId, studentId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result d) {
                        // On success the server's message accompanies the Result. On failure the
                        // view gets a null Result and only the exception message, which may be
                        // null.
                        view.onAddStudentToClass(true, d, d.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onAddStudentToClass(false, null, e.getMessage());
                    }
                })
        );
    }

    @Override
    public void deletePriraVoStudent(String id) {
        // id is forwarded unchanged. The outcome is reported through onDeletePriraVoStudent.
        addSubscription(priraVoApi.deletePriraVoStudent(id)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        // The message comes from the server's Result, matching how
                        // addStudentToClass reports success.
                        view.onDeletePriraVoStudent(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        view.onDeletePriraVoStudent(false, null, throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void getPriraVoStudentList(String id) {
        // Unpaged fetch: the payload is a plain List, so it is forwarded as is without unwrapping.
        addSubscription(priraVoApi.getPriraVoStudentList(id)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<PriraVoStudentBean>>>() {
                    @Override
                    public void onSuccess(Result<List<PriraVoStudentBean>> result) {
                        if (isViewAttached()) {
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult(), null);
                            } else {
                                // A null payload is reported as a failure with an empty list, so
                                // the view never receives a null list.
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // The throwable itself is the data argument, and NetworkHelper turns
                            // it into the message.
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }

    @Override
    public void getPriraVoStudentList(String id, String searchName, String interestIds, String scheduleIds,
                                        String idCardNo, int page, int size) {
        // Whatever the caller passes, including null or empty filter strings, reaches the API
        // together with page and size unchanged.
        addSubscription(priraVoApi.getPriraVoStudentList(id, searchName, interestIds, scheduleIds, idCardNo, page, size)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<PriraVoStudentBean>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<PriraVoStudentBean>> result) {
                        if (isViewAttached()) {
                            if (result.getResult() != null) {
                                // Only the page's list is forwarded, not the HttpPager paging
                                // fields, so the view receives the same kind of data as from the
                                // unpaged overload.
                                view.requestData(true, result.getResult().getList(), null);
                            } else {
                                // A null payload again becomes a failure with an empty list.
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // Failure handling matches the unpaged overload: the throwable is
                            // passed as data with a message derived by NetworkHelper.
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }
}
