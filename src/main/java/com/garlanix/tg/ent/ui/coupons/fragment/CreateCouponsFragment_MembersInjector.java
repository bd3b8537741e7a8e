/*
 * Routes presenter injection for the create-coupon fragment through LazyFragmentInjector, passing
 * the fragment and the provider rather than assigning the field itself. A null fragment is
 * rejected with NullPointerException first.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.coupon.presenter.CreateCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCouponsFragment_MembersInjector implements MembersInjector<CreateCouponsFragment> {
  private final Provider<CreateCouponPresenter> mProvider;

  public CreateCouponsFragment_MembersInjector(Provider<CreateCouponPresenter> provider) {
    this.mProvider = provider;
  }

  @Override
  public void injectMembers(CreateCouponsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // When and how the provider is read is decided by the helper, not here.
    LazyFragmentInjector.injectPresenter(instance, mProvider);
  }

  public static MembersInjector<CreateCouponsFragment> create(Provider<CreateCouponPresenter> provider) {
      return new CreateCouponsFragment_MembersInjector(provider);
  }
}
