/*
 * Supplies BuyVipServiceFragment with its presenter. create wraps a Provider of BuyPresenterImpl.
 * injectMembers throws NullPointerException for a null fragment; otherwise it passes the fragment
 * and the provider to LazyFragmentInjector.injectPresenter instead of setting the field itself.
 */
package com.garlanix.tg.ent.ui.vip.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.vip.presenter.BuyPresenterImpl;

import javax.inject.Provider;

// 注入BuyVipServiceFragment
public final class BuyVipServiceFragmentInjector implements dagger.MembersInjector<BuyVipServiceFragment> {
  private final Provider<BuyPresenterImpl> presenterProvider;

  public BuyVipServiceFragmentInjector(Provider<BuyPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<BuyVipServiceFragment> create(
      Provider<BuyPresenterImpl> presenterProvider) {
    return new BuyVipServiceFragmentInjector(presenterProvider);
  }


  @Override
  public void injectMembers(BuyVipServiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // LazyFragmentInjector decides how and when the provider is asked for a presenter; this class
    // does not decide that.
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }

}
