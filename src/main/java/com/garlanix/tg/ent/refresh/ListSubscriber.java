/*
 * RxJava subscriber that drives a RefreshView from a paged HttpResult stream. onStart shows
 * loading. onNext unpacks an HttpPager into the view's pagination and shows the empty view when
 * needed before calling onData. onCompleted and onError tell the view which kind of load finished.
 * The refresh flag fixed at construction picks the refresh or load-more branch in every one of
 * these callbacks.
 */
package com.garlanix.tg.ent.refresh;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpUtils;

import rx.Subscriber;

/**
 * 描述:为了提供一个统一的列表数据处理方式
 * 特别说明:默认抛 HttpPager
 */
public abstract class ListSubscriber<T> extends Subscriber<T> {
    private RefreshView view;

    /**
     * 上下拉刷新标签
     * true:下拉刷新
     * false:上拉加载
     */
    private boolean refresh;

    public ListSubscriber(RefreshView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {
        if (refresh) {
            view.onRefreshCompleted();
        } else {
            view.onLoadMoreCompleted();
        }
    }

    @Override
    public final void onError(Throwable e) {
        LogUtils.error(getClass().getSimpleName(), "列表请求数据失败", e);

        String translateMessage = HttpUtils.translateErrorMessage(e.getMessage());
        // onCompleted runs first to stop the indicator and reset the footer. showError follows so
        // its error view or footer message is not overwritten by the "no more" or loading footer.
        onCompleted();
        view.showError(refresh, translateMessage);
        // Subclasses receive only the translated message, wrapped in a new Throwable. The original
        // exception is not passed on.
        onErrorDetail(new Throwable(translateMessage));
    }


    @Override
    public final void onNext(T t) {
        //目前约定：当t为一个HttpPager的时候才进入下面的流程
        //下面的信息只为了提示开发者是否写法出错了
        if (t instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) t;
            // A null result shows the empty view and skips onData.
            if (httpResult.getResult() == null) {
                view.showEmpty();
                return;
            }

            // A result that is not an HttpPager updates neither the pagination nor the view, and
            // onData is not called.
            if (httpResult.getResult() instanceof HttpPager) {
                HttpPager httpPager = (HttpPager) httpResult.getResult();
                //得到分页参数
                view.setPagination(httpPager.getTotalRow(), httpPager.getCurrentPage(), httpPager.getPageSize());
                //进行空页面提示分析
                if (CollectionUtils.isEmpty(httpPager.getList())) {
                    // An empty page still reaches onData after the empty view is shown.
                    view.showEmpty();
                    onData(t);
                } else {
                    onData(t);
                }
            }
        } else {
            //报异常
            LogUtils.warn("刷新控件-类型异常", "发生于" + view.getClass().getName() + "中");
            // A value that is not an HttpResult goes through the normal error path, so the user
            // sees the error view or error footer.
            onError(new ClassCastException(t.getClass().getName() + "不能转化为 HttpResult<HttpPager>"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        view.showLoading(refresh);
    }

    /**
     * Hook that does nothing by default. Subclasses can override it to react to the translated
     * error.
     */
    public void onErrorDetail(Throwable throwable) {

    }

    //请使用泛型的状态处理逻辑
    public abstract void onData(T t);
}
