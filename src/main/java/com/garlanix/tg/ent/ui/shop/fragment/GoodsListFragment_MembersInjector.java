/*
 * Sets a GoodsListFragment's presenter field directly from the Provider held since construction,
 * calling get once per injectMembers call.
 */
package com.garlanix.tg.ent.ui.shop.fragment;

import shop.presenter.GoodsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListFragment_MembersInjector implements MembersInjector<GoodsListFragment> {
  private final Provider<GoodsPresenterImpl> presenterProvider;

  public GoodsListFragment_MembersInjector(Provider<GoodsPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsListFragment> create(
      Provider<GoodsPresenterImpl> presenterProvider) {
    return new GoodsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsListFragment instance) {
    // A null fragment raises NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
