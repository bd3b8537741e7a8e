/*
 * Supplies BuyDeviceFragment with its PayPresenterImpl: create wraps a provider, and injectMembers
 * rejects a null fragment, then hands the fragment and the provider to
 * LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.surveillance.presenter.PayPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyDeviceFragment_MembersInjector implements MembersInjector<BuyDeviceFragment> {
  /**
   * Held for the injector's lifetime and passed along unchanged on each injectMembers call.
   */
  private final Provider<PayPresenterImpl> presenterProvider;

  public BuyDeviceFragment_MembersInjector(Provider<PayPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyDeviceFragment> create(
      Provider<PayPresenterImpl> presenterProvider) {
    return new BuyDeviceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyDeviceFragment instance) {
    // A null target fails at once with a NullPointerException, before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
