/*
 * Dagger members injector that assigns a BaseMvpFragment's presenter field, taking one value from
 * the provider for each injectMembers call.
 */
package com.garlanix.tg.ent.common.base.fragment;

import app.core.mvp.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragmentMembersInjector<T extends MvpPresenter> implements MembersInjector<BaseMvpFragment<T>> {
    private final Provider<T> provider;

    public BaseMvpFragmentMembersInjector(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T extends MvpPresenter> MembersInjector<BaseMvpFragment<T>> create(
            Provider<T> provider) {
        return new BaseMvpFragmentMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseMvpFragment<T> instance) {
        // A null fragment is rejected with a NullPointerException, and the provider is not asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

}
