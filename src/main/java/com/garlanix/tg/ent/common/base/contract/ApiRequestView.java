/*
 * Callback a view implements to receive an API request's outcome: success flag, data and error.
 */
package com.garlanix.tg.ent.common.base.contract;

import app.core.mvp.MvpView;

import com.garlanix.tg.ent.network.NetworkError;

/**
 *   统一集成接口请求返回接口
 *
 */

public interface ApiRequestView extends MvpView {

	void requestData(boolean success, Object data, NetworkError error);
}
