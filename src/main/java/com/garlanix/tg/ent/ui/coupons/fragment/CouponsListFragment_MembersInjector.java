/*
 * Assigns a coupon list fragment's presenter from the held provider every time injectMembers runs.
 * A null fragment fails fast with NullPointerException and no provider call.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import app.coupon.presenter.CouponsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsListFragment_MembersInjector implements MembersInjector<CouponsListFragment> {
  private final Provider<CouponsListPresenter> mProvider;

  public CouponsListFragment_MembersInjector(Provider<CouponsListPresenter> provider) {
    this.mProvider = provider;
  }

  @Override
  public void injectMembers(CouponsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mProvider.get();
  }

  /**
   * Static factory that is the same as using the constructor.
   */
  public static MembersInjector<CouponsListFragment> create(Provider<CouponsListPresenter> provider) {
      return new CouponsListFragment_MembersInjector(provider);
  }
}
