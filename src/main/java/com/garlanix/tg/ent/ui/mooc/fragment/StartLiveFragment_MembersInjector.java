/*
 * Dagger members injector that assigns StartLiveFragment's presenter a ShareInfoPresenter from the
 * provider it was built with, after rejecting a null fragment.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.ShareInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartLiveFragment_MembersInjector implements MembersInjector<StartLiveFragment> {
    private final Provider<ShareInfoPresenter> provider;

    public StartLiveFragment_MembersInjector(Provider<ShareInfoPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<StartLiveFragment> create(Provider<ShareInfoPresenter> provider) {
        return new StartLiveFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(StartLiveFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One get() per injectMembers call; injecting the same fragment again replaces the earlier
        // presenter reference.
        instance.presenter = provider.get();
    }
}
