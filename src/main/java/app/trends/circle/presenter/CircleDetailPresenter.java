/*
 * Drives one trends item's detail screen through four actions: like, delete, load detail and add
 * comment. Each action sends one DynamicApi request, composes it with the library's login-retry
 * transformer, subscribes with a LoadingSubscriber built from the view, and registers the
 * subscription through addSubscription. Results go back as view callbacks that carry a success
 * flag. A response whose result is null is reported the same way as a thrown error, except in
 * loadDetail. The injected API is the only state the calls share.
 */
package app.trends.circle.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyDetailBean;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.trends.contract.DailyDetailContract;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CircleDetailPresenter extends MvpPresenterImpl<DailyDetailContract.View> implements
        DailyDetailContract.Presenter {

    /**
     * Set once by the constructor and the only field declared here; every request in this
     * presenter goes through it.
     */
    private final DynamicApi api;

    @Inject
    public CircleDetailPresenter(DynamicApi api) {
        this.api = api;
    }


    /**
     * Reports true with the returned LikeModel only when the response carries a non-null result.
     * An empty result and a request error both produce false with a null model, so the view cannot
     * tell them apart.
     */
    @Override
    public void addLikeModel(Long trendsId) {
        addSubscription(api.addLikeModel(trendsId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<LikeModel>>(view) {
                    @Override
                    public void onSuccess(HttpResult<LikeModel> result) {
                        if (result.getResult() != null) {
                            view.onLikeLoaded(true, result.getResult());
                        } else {
                            // The cast fixes the static type of the null argument to LikeModel.
                            view.onLikeLoaded(false, (LikeModel) null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onLikeLoaded(false, (LikeModel) null);
                    }
                }));
    }

    /**
     * Any successful response counts as deleted, and the view gets a fixed success text; the
     * response body is not read. On error the exception message is passed instead, and
     * Throwable.getMessage may return null.
     */
    @Override
    public void deleteTrends(Long childCircleId) {
        addSubscription(api.deleteDynamic(childCircleId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onDeleted(true, "删除成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeleted(false, e.getMessage());
                    }
                }));
    }

    /**
     * Unlike the other actions, both success branches forward the server's getMsg text, so a null
     * result still carries the server's reason. On error the exception message takes its place.
     */
    @Override
    public void loadDetail(Long childCircleId) {
        addSubscription(api.getChildCircleDetail(childCircleId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<DailyDetailBean>>(view) {
                    @Override
                    public void onSuccess(HttpResult<DailyDetailBean> result) {
                        if (result.getResult() != null) {
                            view.onDetailLoaded(true, result.getResult(), result.getMsg());
                        } else {
                            view.onDetailLoaded(false, null, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDetailLoaded(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void addComment(Long circleId, CommentModel commentModel) {
        // The comment is converted by the inherited toRequestBody before the call is built, so
        // this conversion runs synchronously in the caller. Success needs a non-null CommentModel
        // in the response.
        RequestBody requestBody = toRequestBody(commentModel);
        addSubscription(api.addCommentModel(circleId, requestBody)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<CommentModel>>(view) {
                    @Override
                    public void onSuccess(HttpResult<CommentModel> result) {
                        if (result.getResult() != null) {
                            view.onCommentLoaded(true, result.getResult());
                        } else {
                            view.onCommentLoaded(false, (CommentModel) null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onCommentLoaded(false, (CommentModel) null);
                    }
                }));


    }
}
