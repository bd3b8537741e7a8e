/*
 * Dagger members injector that assigns PCGuideFragment's presenter a StartLivePresenter taken from
 * the provider passed to the constructor or to create.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.StartLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PCGuideFragment_MembersInjector implements MembersInjector<PCGuideFragment> {
    private final Provider<StartLivePresenter> provider;

    public PCGuideFragment_MembersInjector(Provider<StartLivePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PCGuideFragment> create(Provider<StartLivePresenter> provider) {
        return new PCGuideFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PCGuideFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() anew; the provider's scope decides whether the instance is
        // shared.
        instance.presenter = provider.get();
    }
}
