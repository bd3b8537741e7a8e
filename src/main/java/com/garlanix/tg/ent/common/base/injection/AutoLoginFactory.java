package com.garlanix.tg.ent.common.base.injection;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.e_2;

import javax.inject.Provider;

public final class AutoLoginFactory implements e_2<AutoLoginFunc> {
	private final Provider<LoginApi> loginApiProvider;

	public AutoLoginFactory(Provider<LoginApi> loginApiProvider) {
		this.loginApiProvider = loginApiProvider;
	}

	public static e_2<AutoLoginFunc> create(

			Provider<LoginApi> loginApiProvider) {
		return new AutoLoginFactory(loginApiProvider);
	}

	/**
	 * Builds a new AutoLoginFunc on every call and takes the LoginApi from the provider each time;
	 * nothing is cached here.
	 */
	@Override
	public AutoLoginFunc get() {
		return new AutoLoginFunc(loginApiProvider.get());
	}
}
