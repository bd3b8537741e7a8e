/*
 * Fills the presenter field of a coupon detail fragment from the provider on each injectMembers
 * call. Passing a null fragment throws NullPointerException before the provider is touched.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import app.coupon.presenter.CouponsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsDetailFragment_MembersInjector implements MembersInjector<CouponsDetailFragment> {
  private final Provider<CouponsPresenter> mProvider;

  public CouponsDetailFragment_MembersInjector(Provider<CouponsPresenter> provider) {
    this.mProvider = provider;
  }

  @Override
  public void injectMembers(CouponsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CouponsDetailFragment> create(Provider<CouponsPresenter> provider) {
      return new CouponsDetailFragment_MembersInjector(provider);
  }
}
