/*
 * Supplies a TrendsListFragment's presenter by setting the field to presenterProvider.get() on
 * each injectMembers call, and rejects a null fragment with a NullPointerException. The static
 * create method only wraps the constructor.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import app.trends.circle.presenter.DailyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsListFragmentMembersInjector implements MembersInjector<TrendsListFragment> {
    private final Provider<DailyPresenter> presenterProvider;
    public TrendsListFragmentMembersInjector(Provider<DailyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TrendsListFragment> create(Provider<DailyPresenter> presenterProvider) {
        return new TrendsListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TrendsListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
