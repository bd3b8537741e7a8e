/*
 * Fills StoreSelectFragment's presenter from a Provider of StorePresenterImpl. injectMembers
 * throws NullPointerException for a null fragment. Otherwise each call asks the provider for a
 * presenter and assigns it straight to the fragment's presenter field, which the fragment's
 * setCurrentPage then uses.
 */
package com.garlanix.tg.ent.ui.vip.fragment;

import app.vip.presenter.StorePresenterImpl;

import javax.inject.Provider;

// 注入StoreSelectFragment
public final class SelectStoreFragmentInjector implements dagger.MembersInjector<StoreSelectFragment> {
  private final Provider<StorePresenterImpl> presenterProvider;

  public SelectStoreFragmentInjector(Provider<StorePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<StoreSelectFragment> create(
      Provider<StorePresenterImpl> presenterProvider) {
    return new SelectStoreFragmentInjector(presenterProvider);
  }


  @Override
  public void injectMembers(StoreSelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
  }

}
