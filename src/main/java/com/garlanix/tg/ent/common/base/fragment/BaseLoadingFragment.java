/*
 * Adds a full-page loading layout to the MVP fragment and turns request results into its states.
 * initViews binds the layout and gives it a loading view, with this fragment as its reload
 * listener. requestData either hides the layout and hands the data to onDataReceived, or shows the
 * error. Lazy loading is refused while the device is offline.
 */
package com.garlanix.tg.ent.common.base.fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.common.utils.NetworkUtils;
import com.garlanix.tg.ent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.ent.common.widget.loading.LoadingView;
import com.garlanix.tg.ent.common.widget.loading.ReloadListener;
import com.garlanix.tg.ent.common.widget.loading.SimpleLoadingView;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.network.NetworkHelper;

import app.core.mvp.MvpPresenter;

import java.net.ConnectException;

public abstract class BaseLoadingFragment<T extends MvpPresenter> extends BaseMvpFragment<T> implements LoadingView, ReloadListener, ApiRequestView {
    /**
     * Package-visible so BaseListFragment can check whether it is showing. It is bound in
     * initViews and used without null checks, so the layout must contain R.id.loadingLayout.
     */
    LoadingLayout loadingLayout;

    public LoadingView getLoadingView() {
        return new SimpleLoadingView(getActivity());
    }

    @Override
    public void hideLoading() {
        loadingLayout.hideLoading();
    }

    @Override
    public void showLoading(String msg) {
        loadingLayout.showLoading(msg);
    }

    @Override
    public void showError(NetworkError error) {
        loadingLayout.showError(error);
    }

    @Override
    public final void setReloadListener(ReloadListener listener) {

    }

    @Override
    public void reload() {
        // A reload goes through the same connectivity check and lazy load as the first load.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Offline, this shows an error built from a ConnectException and skips loadData.
        // dataLoaded stays false, so a later visibility change or reload tries again.
        if (!NetworkUtils.isConnected()) {
            ConnectException e = new ConnectException();
            showError(NetworkHelper.fromThrowable(e));
            return;
        }
        super.lazyLoad();
    }

    @Override
    protected void initViews() {
        loadingLayout = rootView.findViewById(R.id.loadingLayout);
        loadingLayout.setLoadingView(getLoadingView());
        loadingLayout.setReloadListener(this);
    }

    //网络数据返回回调
    @Override
    public final void requestData(boolean isSuccess, Object data, NetworkError errorEntity) {
        if (isSuccess) {
            // Hidden before onDataReceived runs, which lets BaseListFragment read the page number
            // before it advances.
            hideLoading();
            onDataReceived(data);
        } else {
            showError(errorEntity);
        }
    }

    protected void onLoadingStart() {
        showLoading("");
    }

    protected abstract void onDataReceived(Object data);

    @Override
    protected void onBeforeInflate() {

    }
}
