/*
 * Dagger members injector that fills the presenter field of OTOClassesDetailFragment. create wraps
 * a Provider, and injectMembers asks that provider once for each fragment it is given.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.OtoClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTOClassesDetailFragmentMembersInjector
        implements MembersInjector<OTOClassesDetailFragment> {
    /**
     * Source of the presenter assigned in injectMembers.
     */
    private final Provider<OtoClassPresenter> provider;

    public OTOClassesDetailFragmentMembersInjector(Provider<OtoClassPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<OTOClassesDetailFragment> create(
            Provider<OtoClassPresenter> provider) {
        return new OTOClassesDetailFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(OTOClassesDetailFragment instance) {
        // A null fragment is rejected with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
