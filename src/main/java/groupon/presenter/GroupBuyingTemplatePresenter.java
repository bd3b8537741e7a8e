/*
 * Backs the template-creation screen with two calls. One asks the course API for a product's usage
 * fee. The other posts the template as JSON to the group-buying API. Both run with login retry
 * through a LoadingSubscriber bound to the view, and report to the view only while it is attached.
 */
package groupon.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingResultBean;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateWrapper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import groupon.contract.GroupBuyingTemplateContract;
import groupon.template.GroupBuyingViews;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupBuyingTemplatePresenter extends MvpPresenterImpl<GroupBuyingTemplateContract.View>
        implements GroupBuyingTemplateContract.Presenter {

    private final GroupBuyingApi groupBuyingApi;
    private final CourseApi courseApi;

    @Inject
    public GroupBuyingTemplatePresenter(GroupBuyingApi groupBuyingApi, CourseApi courseApi) {
        this.groupBuyingApi = groupBuyingApi;
        this.courseApi = courseApi;
    }

    @Override
    public void fetchUsageFee(String productId) {
        addSubscription(courseApi.getProductUsageFee(productId).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<String>>(view) {
            @Override
            public void onSuccess(Result<String> result) {
                // When the server answers with a null result, the view gets no callback at all. A
                // failure, by contrast, reports false with an empty fee string.
                if (isViewAttached() && result.getResult() != null) {
                    view.showUsageFee(true, result.getResult());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.showUsageFee(false, "");
                }
            }
        }));
    }

    @Override
    public void createGroupBuying(GroupBuyingTemplateWrapper templateWrapper) {
        // The body is the JSON text produced by GroupBuyingViews.toJsonExcludingDiscounts, sent as
        // UTF-8 application/json rather than as form fields.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String jsonText = GroupBuyingViews.toJsonExcludingDiscounts(templateWrapper);
        RequestBody body = RequestBody.create(JSON, jsonText);
        addSubscription(groupBuyingApi.createGroupBuyingTemplate(body).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<GroupBuyingResultBean>>(view) {
            @Override
            public void onSuccess(Result<GroupBuyingResultBean> result) {
                if (isViewAttached()) {
                    // On success the view gets the server's result bean with a fixed success
                    // message. On failure it gets a null bean and the exception message, after the
                    // stack trace is printed.
                    view.showCreateResult(true, result.getResult(), "创建成功");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                if (isViewAttached()) {
                    view.showCreateResult(false, null, e.getMessage());
                }
            }
        }));
    }


}
