/*
 * Dagger factory that builds a fresh AutoLoginFunc on each get() call, taking the LoginApi from
 * the injected provider at that moment; create() is the static entry point that wraps a provider.
 */
package com.garlanix.tg.ent.common.base.injection;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoLoginFactory implements Factory<AutoLoginFunc> {
	private final Provider<LoginApi> loginApiProvider;

	public AutoLoginFactory(Provider<LoginApi> loginApiProvider) {
		this.loginApiProvider = loginApiProvider;
	}

	public static Factory<AutoLoginFunc> create(

			Provider<LoginApi> loginApiProvider) {
		return new AutoLoginFactory(loginApiProvider);
	}

	@Override
	public AutoLoginFunc get() {
		return new AutoLoginFunc(loginApiProvider.get());
	}
}
