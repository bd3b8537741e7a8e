/*
 * Dagger injector for RegStoreListFragment that writes the presenter field itself instead of going
 * through LazyFragmentInjector. injectMembers rejects a null fragment with NullPointerException,
 * then assigns the StorePresenterImpl obtained from provider.get(). The provider is fixed at
 * construction, and each injection calls get once.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import app.account.presenter.StorePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegStoreListFragment_MembersInjector implements MembersInjector<RegStoreListFragment> {
  private final Provider<StorePresenterImpl> provider;

  public RegStoreListFragment_MembersInjector(Provider<StorePresenterImpl> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RegStoreListFragment> create(Provider<StorePresenterImpl> provider) {
    return new RegStoreListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RegStoreListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

}
