/*
 * Contract for views that show progress, errors and a retry hook. LoadingLayout forwards its own
 * calls to one of these.
 */
package com.garlanix.tg.ent.common.widget.loading;

import com.garlanix.tg.ent.network.NetworkError;

/**
 * 加载视图
 */
public interface LoadingView {

    void hideLoading();

    void showLoading(String message);

    boolean isVisible();

    void setReloadListener(ReloadListener reloadListener);

    void showError(NetworkError error);

}
