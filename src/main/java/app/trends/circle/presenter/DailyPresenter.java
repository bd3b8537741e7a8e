/*
 * Presents a paged trends feed and the like, delete and comment actions on its items.
 * onPageChanged picks the source. The first page change for a followed view of the current user
 * reads a JSON cache, and every other case goes to the network, as does an empty or failed cache
 * read. Network pages for the current user are written back under the same cache key that the
 * cache read uses. List callbacks return early when the view is null, and every request is
 * registered through addSubscription.
 */
package app.trends.circle.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.CodeGenerator;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyListBean;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyModel;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.cache.JsonCache;
import app.core.mvp.MvpPresenterImpl;
import app.session.SessionManager;
import app.trends.contract.TrendsInteractContract;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import rx.Observable;

public class DailyPresenter extends MvpPresenterImpl<TrendsInteractContract.View> implements
        TrendsInteractContract.Presenter {

    private final DynamicApi api;

    @Inject
    public DailyPresenter(DynamicApi api) {
        this.api = api;
    }

    /**
     * Set to false after the first cache attempt and never set back, so each presenter instance
     * tries the cache at most once.
     */
    private boolean firstLoad = true;

    /**
     * A plain null check on view. The list paths call it before and after asynchronous work, so
     * callbacks that arrive with no view do nothing.
     */
    @Override
    protected boolean isViewAttached() {
        return view != null;
    }

    /**
     * trendsId is passed back in every callback so the view can match the result to its item. A
     * null result and an error both report false with a null model.
     */
    @Override
    public void addLikeModel(Long trendsId) {
        addSubscription(api.addLikeModel(trendsId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<LikeModel>>(view) {
                    @Override
                    public void onSuccess(HttpResult<LikeModel> result) {
                        if (result.getResult() != null) {
                            view.onLikeResult(true, trendsId, result.getResult());
                        } else {
                            view.onLikeResult(false, trendsId, (LikeModel) null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onLikeResult(false, trendsId, (LikeModel) null);
                    }
                }));
    }

    /**
     * The key is computed up front from the view's current type code. The created source never
     * emits, and both subscribe handlers are empty, so a failed write is dropped without any
     * report.
     */
    private void saveToCache(List<DailyListBean> result) {
        String key = buildCacheKey(view.getTrendsType().getCode());
        addSubscription(Observable.create(
                (Observable.OnSubscribe<Object>) subscriber -> {
                    JsonCache.getInstance().put(key, result);
                }).compose(RxTransformers.<Object>schedulerTransformer())
                .subscribe(o -> { }, e -> { }));
    }


    /**
     * Example: for a followed current-user view, the first call reads the cache and clears
     * firstLoad. A second call, or any call for another user, fetches that page from the network.
     */
    @Override
    public void onPageChanged(int page) {
        if (!isViewAttached()) {
            return;
        }
        if (view.isFollowed() && view.isCurrentUser() && firstLoad) {
            firstLoad = false;
            loadFromCache(page);
        } else {
            loadTrendsList(page);
        }
    }

    /**
     * Both callers pass the trends type code rather than a page number, so one key serves a given
     * user id, view content and type. The joined string goes through CodeGenerator, and its output
     * is the key.
     */
    protected String buildCacheKey(int page) {
        return CodeGenerator.generate(DailyPresenter.class.toString() + "==" + SessionManager.getInstance().getUserId()
                + "==" + view.getContent() + "====" + page);
    }

    protected void loadFromCache(int page) {
        addSubscription(Observable.create(
                (Observable.OnSubscribe<List<DailyListBean>>) subscriber -> {
                    // The type token gives JsonCache the generic list type to read into. The key
                    // matches the one saveToCache writes.
                    subscriber.onNext((List<DailyListBean>) JsonCache.getInstance().get(
                            buildCacheKey(view.getTrendsType().getCode()),
                            new DailyListTypeToken(this).getType()
                    ));
                })
                .compose(RxTransformers.<List<DailyListBean>>schedulerTransformer())
                .subscribe(new rx.Subscriber<List<DailyListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A read error is treated like an empty cache, which sends the flow to the
                    // network fetch below.
                    @Override
                    public void onError(Throwable e) {
                        onNext(null);
                    }

                    @Override
                    public void onNext(List<DailyListBean> beans) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // With a null or empty cache, the view is reset and the same page is
                        // fetched from the network, so a miss still ends with data being
                        // requested.
                        if (CollectionUtils.isEmpty(beans)) {
                            view.reset();
                            loadTrendsList(page);
                        } else {
                            if (isViewAttached()) {
                                // Cached items are shown as a successful page, followed by a
                                // refresh call.
                                view.requestData(true, beans, null);
                                view.refresh();
                            }
                        }
                    }
                }));
    }


    protected void loadTrendsList(int page) {
        // The current user starts from id 0, and other users start from the view's trends id. The
        // request always asks in the "down" direction with the view's page size.
        Long startId = 0L;
        if (!view.isCurrentUser()) {
            startId = view.getTrendsId();
        }
        addSubscription(api.getTrendsList(view.getContent(),
                view.getTrendsType().getCode(),
                "down",
                page,
                view.getPageSize(),
                startId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<DailyModel>>() {
                    @Override
                    public void onSuccess(HttpResult<DailyModel> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the current user's pages are cached, and the write starts before
                        // the view sees the list. A null result is reported as failure, with the
                        // error NetworkHelper builds from a null throwable.
                        if (result.getResult() != null) {
                            if (view.isCurrentUser()) {
                                saveToCache(result.getResult().getList());
                            }
                            view.requestData(true, result.getResult().getList(), null);
                            view.setUserId(result.getResult().getQueryTimeStamp());
                        } else {
                            view.requestData(false, null, NetworkHelper.fromThrowable((Throwable) null));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }

    /**
     * Any successful response counts as deleted. The view gets a fixed success text, or the
     * exception message on error, together with the id.
     */
    @Override
    public void deleteTrends(Long trendsId) {
        addSubscription(api.deleteDynamic(trendsId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onDeleteResult(true, "删除成功", trendsId);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeleteResult(false, e.getMessage(), trendsId);
                    }
                }));
    }

    @Override
    public void addComment(Long trendsId, CommentModel commentModel) {
        // The body is built by the inherited toRequestBody before the request, and only a non-null
        // CommentModel in the response counts as success.
        RequestBody requestBody = toRequestBody(commentModel);
        addSubscription(api.addCommentModel(trendsId, requestBody)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<CommentModel>>(view) {
                    @Override
                    public void onSuccess(HttpResult<CommentModel> result) {
                        if (result.getResult() != null) {
                            view.onCommentResult(true, trendsId, result.getResult());
                        } else {
                            view.onCommentResult(false, trendsId, (CommentModel) null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onCommentResult(false, trendsId, (CommentModel) null);
                    }
                }));
    }


}
