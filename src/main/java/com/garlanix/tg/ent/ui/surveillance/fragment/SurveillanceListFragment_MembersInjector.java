/*
 * Gives SurveillanceListFragment its DevicePresenterImpl: create wraps a provider, and
 * injectMembers checks the fragment for null, then passes it and the provider to
 * LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.surveillance.presenter.DevicePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveillanceListFragment_MembersInjector implements MembersInjector<SurveillanceListFragment> {
  /**
   * Held for the injector's lifetime and handed over unchanged on every injectMembers call.
   */
  private final Provider<DevicePresenterImpl> presenterProvider;

  public SurveillanceListFragment_MembersInjector(Provider<DevicePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SurveillanceListFragment> create(
      Provider<DevicePresenterImpl> presenterProvider) {
    return new SurveillanceListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SurveillanceListFragment instance) {
    if (instance == null) {
      // A null fragment fails with a NullPointerException and nothing is injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
