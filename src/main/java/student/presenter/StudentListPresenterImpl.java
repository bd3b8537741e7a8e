/*
 * Fetches student pages from one of two StudentApi endpoints chosen by type, and binds a list of
 * student ids to a course through ClassesApi. Pages reach the view's requestData through a plain
 * ResultSubscriber, while binding runs under a LoadingSubscriber with a progress text. Every
 * callback checks isViewAttached first, so answers that arrive after the view has closed are
 * dropped.
 */
package student.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.student.model.StudentListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import student.contract.StudentListContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Pages through a store's students and binds selected students to a course, reporting to
 * StudentListView.
 */
public class StudentListPresenterImpl extends MvpPresenterImpl<StudentListContract.StudentListView>
        implements StudentListContract.StudentListPresenter {

    /**
     * StudentApi serves both lists; ClassesApi is used only for the bind call.
     */
    private final StudentApi studentApi;
    private final ClassesApi classesApi;

    @Inject
    public StudentListPresenterImpl(StudentApi studentApi, ClassesApi classesApi) {
        this.studentApi = studentApi;
        this.classesApi = classesApi;
    }

    @Override
    public void loadStudentList(String shopId, int type, String keyword, int pageNum, int pageSize) {
        // Only 1 and 2 start a request; any other type returns without calling the view, so a
        // caller waiting on requestData gets no answer.
        if(type == 1){// 所有学生
            // keyword, pageNum and pageSize pass straight through, so paging state lives with the
            // caller.
            addSubscription(studentApi.getAllStudentList(shopId, keyword, pageNum, pageSize)
                    .compose(RxTransformers.loginRetryTransformer())
                    .subscribe(new ResultSubscriber<Result<HttpPager<StudentListBean>>>() {
                        @Override
                        public void onSuccess(Result<HttpPager<StudentListBean>> result) {
                            if(isViewAttached()) {
                                // A null pager becomes a failed load with an empty list; for
                                // example, an answer with no result still gives the view a list of
                                // size 0 to iterate.
                                if (result.getResult() != null) {
                                    view.requestData(true, result.getResult().getList(), null);
                                } else {
                                    view.requestData(false, new ArrayList(), null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(isViewAttached()) {
                                // The throwable travels as the data argument, paired with
                                // NetworkHelper.fromThrowable(e) as the third argument.
                                view.requestData(false, e, NetworkHelper.fromThrowable(e));
                            }
                        }
                    }));
        } else if (type == 2) {
            // This branch mirrors type 1 apart from the endpoint, so a change to one branch's
            // handling usually belongs in both.
            addSubscription(studentApi.getAtStudentList(shopId, keyword, pageNum, pageSize)
                    .compose(RxTransformers.loginRetryTransformer())
                    .subscribe(new ResultSubscriber<Result<HttpPager<StudentListBean>>>() {
                        @Override
                        public void onSuccess(Result<HttpPager<StudentListBean>> result) {
                            if(isViewAttached()) {
                                if (result.getResult() != null) {
                                    view.requestData(true, result.getResult().getList(), null);
                                } else {
                                    view.requestData(false, new ArrayList(), null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(isViewAttached()) {
                                view.requestData(false, e, NetworkHelper.fromThrowable(e));
                            }
                        }
                    }));
        }
    }

    @Override
    public void bindStudents(String shopId, String courseId, List<String> studentIds) {
        // The id list is serialised by the inherited toRequestBody, and nothing checks it first,
        // so an empty list still sends a request.
        RequestBody body = toRequestBody(studentIds);
        // The first parameter is forwarded as the shop id, with the course id alongside it.
        addSubscription(classesApi.bindClassesStudents(shopId, courseId, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "正在关联学生") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // The view gets the server's getMsg() text on success and the
                            // exception message on failure; the failure message may be null.
                            view.showBindStudentsResult(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showBindStudentsResult(false, e.getMessage());
                        }
                    }
                }));
    }
}
