/*
 * Dagger members injector for OTOClassesListFragment, one of this package's injectors that write
 * the presenter field directly instead of going through LazyFragmentInjector.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.OtoClassesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OtoClassesListPresenter on OTOClassesListFragment, assigning whatever presenterProvider.get()
 * returns on each call.
 */
public final class OTOClassesListFragmentMembersInjector
        implements MembersInjector<OTOClassesListFragment> {
    private final Provider<OtoClassesListPresenter> presenterProvider;

    public OTOClassesListFragmentMembersInjector(
            Provider<OtoClassesListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory matching the constructor; each call returns a new injector bound to the given
     * provider.
     */
    public static MembersInjector<OTOClassesListFragment> createInjector(
            Provider<OtoClassesListPresenter> presenterProvider) {
        return new OTOClassesListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OTOClassesListFragment instance) {
        // Null input fails here with a clear message before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
