/*
 * Dagger member injector for LocationSelectFragment that passes the presenter provider itself, not
 * a built presenter, to LazyFragmentInjector.injectPresenter. That call decides when a presenter
 * is obtained from the provider.
 */
package com.garlanix.tg.ent.ui.map;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSelectFragment_MembersInjector implements MembersInjector<LocationSelectFragment> {
  private final Provider<LocationSelectPresenter> presenterProvider;

  public LocationSelectFragment_MembersInjector(Provider<LocationSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationSelectFragment> create(Provider<LocationSelectPresenter> presenterProvider) {
    return new LocationSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationSelectFragment instance) {
    // A null fragment fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
