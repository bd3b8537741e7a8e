/*
 * Injects a HomeV2Fragment the same way HomeFragment is injected, with the same HomePresenterImpl
 * provider type and the same LazyFragmentInjector call.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import home.presenter.HomePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeV2Fragment_MembersInjector implements MembersInjector<HomeV2Fragment> {
  /**
   * Never resolved in this class; the provider object itself goes to LazyFragmentInjector.
   */
  private final Provider<HomePresenterImpl> presenterProvider;

  public HomeV2Fragment_MembersInjector(Provider<HomePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeV2Fragment> create(Provider<HomePresenterImpl> presenterProvider) {
    return new HomeV2Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeV2Fragment instance) {
    // Rejects a null fragment with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
