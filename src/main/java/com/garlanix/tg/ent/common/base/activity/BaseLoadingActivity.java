/*
 * Runs the first load from onPostCreate, after MVPActivity.onCreate has bound views and attached
 * the presenter, so loadData can rely on both. Every retry goes through reload, which puts the
 * loading view up before calling loadData again. The loading-layout calls are guarded, so a layout
 * without R.id.loadingLayout still receives onSuccess but shows neither spinner nor error.
 */
package com.garlanix.tg.ent.common.base.activity;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.ent.common.widget.loading.ReloadListener;
import com.garlanix.tg.ent.common.widget.loading.SimpleLoadingView;
import com.garlanix.tg.ent.network.NetworkError;

import app.core.mvp.MvpPresenter;

/**
 * MVPActivity whose layout holds R.id.loadingLayout: loadData() runs behind the loading view,
 * and the answer (ApiRequestView.requestData) goes to onSuccess or shows the error with a retry.
 */
public abstract class BaseLoadingActivity<T extends MvpPresenter> extends MVPActivity<T>
        implements ReloadListener, ApiRequestView {

    protected LoadingLayout loadingLayout;

    protected abstract void loadData();

    protected abstract void onSuccess(Object data);

    @Override
    protected void initViews() {
        // Runs from MVPActivity.onCreate after setContentView; a subclass that overrides initViews
        // without calling super leaves loadingLayout null.
        loadingLayout = findViewById(R.id.loadingLayout);
        if (loadingLayout != null) {
            loadingLayout.setLoadingView(new SimpleLoadingView(this));
            loadingLayout.setReloadListener(this);
        }
    }

    @Override
    protected void onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate follows onCreate and onStart, so the first request starts once the screen
        // is fully set up.
        reload();
    }

    @Override
    public void reload() {
        showLoading("");
        loadData();
    }

    @Override
    public void requestData(boolean isSuccess, Object data, NetworkError error) {
        // On failure onSuccess is skipped; the error view's retry calls back into reload through
        // the listener set in initViews.
        if (isSuccess) {
            if (loadingLayout != null) {
                loadingLayout.hideLoading();
            }
            onSuccess(data);
        } else {
            showError(error);
        }
    }

    public void showLoading(String message) {
        if (loadingLayout != null) {
            loadingLayout.showLoading(message);
        }
    }

    public void showError(NetworkError error) {
        if (loadingLayout != null) {
            loadingLayout.showError(error);
        }
    }

    /** Whether the screen still shows its answers (the presenter asks before it calls back). */
    public boolean isVisible() {
        // Turns false once finish() has been called, even before onDestroy.
        return !isFinishing();
    }
}
