/*
 * Supplies the Observable for automatic re-login. It reads the phone number and password saved in
 * LocalStorage and turns them into a LoginApi login request.
 */
package com.garlanix.tg.ent.common.base.injection;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ObservableProvider;

import app.storage.LocalStorage;

import javax.inject.Inject;

public class AutoLoginFunc implements ObservableProvider<HttpResult<UserLoginInfo>> {

	private LoginApi loginApi;

	@Inject public AutoLoginFunc(LoginApi loginApi) {
		this.loginApi = loginApi;
	}

	@Override
	public rx.Observable<HttpResult<UserLoginInfo>> createObservable() {

		String mobile = LocalStorage.getInstance().getString("phoneNumber");
		String password = LocalStorage.getInstance().getString("password");

		// If either stored value is empty, createObservable returns null instead of an Observable,
		// so its callers must handle a null result.
		if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(password)) {
			return null;
		} else {
			return loginApi.login(true, mobile, password);
		}
	}
}
