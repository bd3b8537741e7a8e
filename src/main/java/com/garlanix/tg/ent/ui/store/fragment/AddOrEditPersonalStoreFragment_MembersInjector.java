/*
 * Supplies a Dagger MembersInjector for AddOrEditPersonalStoreFragment that passes a
 * StoreInfoPresenterImpl provider to LazyFragmentInjector.injectPresenter. The provider is stored
 * once, either by the constructor or through create, and the same provider is reused on every
 * injectMembers call.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.store.presenter.StoreInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditPersonalStoreFragment_MembersInjector
        implements MembersInjector<AddOrEditPersonalStoreFragment> {
    private final Provider<StoreInfoPresenterImpl> provider;

    public AddOrEditPersonalStoreFragment_MembersInjector(Provider<StoreInfoPresenterImpl>
                                                                  presenterProvider) {
        this.provider = presenterProvider;
    }

    public static MembersInjector<AddOrEditPersonalStoreFragment> create(
            Provider<StoreInfoPresenterImpl> presenterProvider) {
        return new AddOrEditPersonalStoreFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddOrEditPersonalStoreFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, provider);
    }
}
