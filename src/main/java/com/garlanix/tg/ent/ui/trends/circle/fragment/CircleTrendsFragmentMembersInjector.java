/*
 * Dagger members injector that sets a CircleTrendsFragment's presenter field from the provider
 * given at construction. create is a static factory; injectMembers takes a new value from the
 * provider on each call.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import app.trends.circle.presenter.DailyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleTrendsFragmentMembersInjector implements MembersInjector<CircleTrendsFragment> {
  private final Provider<DailyPresenter> presenterProvider;

  public CircleTrendsFragmentMembersInjector(Provider<DailyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleTrendsFragment> create(Provider<DailyPresenter> presenterProvider) {
    return new CircleTrendsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleTrendsFragment instance) {
    // A null fragment fails here with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
