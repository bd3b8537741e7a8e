/*
 * Dagger members injector that fills the presenter field of RollCallRecordFragment. create wraps a
 * Provider, and injectMembers asks that provider once for each fragment it is given.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.RollCallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCallRecordFragmentMembersInjector implements MembersInjector<RollCallRecordFragment> {
    private final Provider<RollCallPresenter> provider;

    public RollCallRecordFragmentMembersInjector(Provider<RollCallPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RollCallRecordFragment> create(Provider<RollCallPresenter> provider) {
        return new RollCallRecordFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(RollCallRecordFragment instance) {
        // A null fragment is rejected with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
