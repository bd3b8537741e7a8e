/*
 * A Dagger MembersInjector that fills LazyFragment's presenter field from a Provider. create wraps
 * a provider, and injectMembers rejects a null fragment and then delegates to the static
 * injectPresenter, which callers can also use directly.
 */
package com.garlanix.tg.ent.common.base.fragment;

import app.core.mvp.MvpPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Description : 注入 presenter
 */
public final class LazyFragmentInjector<T extends MvpPresenter> implements MembersInjector<LazyFragment<T>> {
    private final Provider<T> provider;

    public LazyFragmentInjector(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(LazyFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, provider);
    }

    public static <T extends MvpPresenter> MembersInjector<LazyFragment<T>> create(Provider<T> provider) {
        return new LazyFragmentInjector<T>(provider);
    }

    public static <T extends MvpPresenter> void injectPresenter(LazyFragment<T> instance, Provider<T> provider) {
        // Each call asks the provider once; whether this yields a new presenter depends on the
        // provider's scope.
        instance.presenter = provider.get();
    }
}
