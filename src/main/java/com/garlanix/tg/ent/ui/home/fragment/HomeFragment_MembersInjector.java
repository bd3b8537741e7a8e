/*
 * Injects a HomeFragment by handing it, with a provider of HomePresenterImpl, to
 * LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import home.presenter.HomePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Stored as a Provider and passed on unresolved, so no presenter is obtained here; when get() is
   * called is left to LazyFragmentInjector.
   */
  private final Provider<HomePresenterImpl> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenterImpl> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment fails fast, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
