/*
 * Passes the share screen fragment and its presenter provider to LazyFragmentInjector instead of
 * setting the field directly; a null fragment is refused with NullPointerException before the
 * helper is called.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.coupon.presenter.ShopSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCouponsSuccessFragment_MembersInjector implements MembersInjector<CreateCouponsSuccessFragment> {
  private final Provider<ShopSharePresenter> mProvider;

  public CreateCouponsSuccessFragment_MembersInjector(Provider<ShopSharePresenter> provider) {
    this.mProvider = provider;
  }

  @Override
  public void injectMembers(CreateCouponsSuccessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper decides how and when the provider is read.
    LazyFragmentInjector.injectPresenter(instance, mProvider);
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<CreateCouponsSuccessFragment> create(Provider<ShopSharePresenter> provider) {
      return new CreateCouponsSuccessFragment_MembersInjector(provider);
  }
}
