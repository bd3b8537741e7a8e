/*
 * Sets the presenter field of a coupon template fragment from a provider. Each injectMembers call
 * assigns whatever provider.get() returns at that moment, and a null fragment is rejected with
 * NullPointerException before anything is read.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import app.coupon.presenter.CouponTemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponTemplateFragment_MembersInjector implements MembersInjector<CouponTemplateFragment> {
  private final Provider<CouponTemplatePresenter> mProvider;

  public CouponTemplateFragment_MembersInjector(Provider<CouponTemplatePresenter> provider) {
    this.mProvider = provider;
  }

  @Override
  public void injectMembers(CouponTemplateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<CouponTemplateFragment> create(Provider<CouponTemplatePresenter> provider) {
      return new CouponTemplateFragment_MembersInjector(provider);
  }
}
