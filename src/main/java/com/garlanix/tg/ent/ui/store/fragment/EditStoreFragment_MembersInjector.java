/*
 * Supplies a Dagger MembersInjector for EditStoreFragment that holds a StorePresenter provider,
 * set by the constructor or create, and passes it to LazyFragmentInjector.injectPresenter on each
 * injectMembers call. A null fragment is rejected with a NullPointerException before the provider
 * is used.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import f.f.a.c.k.s.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStoreFragment_MembersInjector implements MembersInjector<EditStoreFragment> {
    private final Provider<StorePresenter> provider;

    public EditStoreFragment_MembersInjector(Provider<StorePresenter> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static MembersInjector<EditStoreFragment> create(
            Provider<StorePresenter> presenterProvider) {
        return new EditStoreFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditStoreFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, provider);
    }
}
