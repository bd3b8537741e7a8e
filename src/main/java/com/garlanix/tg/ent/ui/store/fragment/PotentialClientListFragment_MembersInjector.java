/*
 * Injects a PotentialClientPresenterImpl into PotentialClientListFragment by assigning
 * provider.get() directly to its presenter field, instead of going through LazyFragmentInjector.
 * get() is called once for each injectMembers call, and a null fragment is rejected with a
 * NullPointerException before the provider is used.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import app.store.presenter.PotentialClientPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PotentialClientListFragment_MembersInjector
        implements MembersInjector<PotentialClientListFragment> {
    private final Provider<PotentialClientPresenterImpl> provider;

    public PotentialClientListFragment_MembersInjector(Provider<PotentialClientPresenterImpl>
                                                               presenterProvider) {
        this.provider = presenterProvider;
    }

    public static MembersInjector<PotentialClientListFragment> create(
            Provider<PotentialClientPresenterImpl> presenterProvider) {
        return new PotentialClientListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PotentialClientListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
