/*
 * Supplies a Dagger MembersInjector for AddStoreFragment that keeps a StoreListPresenterImpl
 * provider, set once by the constructor or create, and passes it to
 * LazyFragmentInjector.injectPresenter on each injectMembers call. A null fragment is rejected
 * with a NullPointerException before the provider is used.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.store.presenter.StoreListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStoreFragment_MembersInjector implements MembersInjector<AddStoreFragment> {
    private final Provider<StoreListPresenterImpl> provider;

    public AddStoreFragment_MembersInjector(Provider<StoreListPresenterImpl> presenterProvider) {
        this.provider = presenterProvider;
    }

    @Override
    public void injectMembers(AddStoreFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, provider);
    }

    public static MembersInjector<AddStoreFragment> create(
            Provider<StoreListPresenterImpl> presenterProvider) {
        return new AddStoreFragment_MembersInjector(presenterProvider);
    }
}
