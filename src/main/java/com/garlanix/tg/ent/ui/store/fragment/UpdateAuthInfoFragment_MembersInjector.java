/*
 * Supplies a Dagger MembersInjector for UpdateAuthInfoFragment that keeps a
 * CertificatePresenterImpl provider, set once by the constructor or create, and passes it to
 * LazyFragmentInjector.injectPresenter on each injectMembers call. A null fragment is rejected
 * with a NullPointerException before the provider is used.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.store.presenter.CertificatePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAuthInfoFragment_MembersInjector implements MembersInjector<UpdateAuthInfoFragment> {
    private final Provider<CertificatePresenterImpl> provider;

    public UpdateAuthInfoFragment_MembersInjector(Provider<CertificatePresenterImpl> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static MembersInjector<UpdateAuthInfoFragment> create(
            Provider<CertificatePresenterImpl> presenterProvider) {
        return new UpdateAuthInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UpdateAuthInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, provider);
    }
}
