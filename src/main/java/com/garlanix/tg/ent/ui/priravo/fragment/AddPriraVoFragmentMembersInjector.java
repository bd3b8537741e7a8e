/*
 * Dagger members injector for AddPriraVoFragment: it holds one presenter Provider, and on
 * injectMembers it hands the fragment and that provider to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.priravo.fragment;

import app.priravo.presenter.PriraVoEditPresenterImpl;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPriraVoFragmentMembersInjector implements
    MembersInjector<AddPriraVoFragment> {
  private final Provider<PriraVoEditPresenterImpl> presenterProvider;

  public AddPriraVoFragmentMembersInjector(
      Provider<PriraVoEditPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPriraVoFragment> create(
      Provider<PriraVoEditPresenterImpl> presenterProvider) {
    return new AddPriraVoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddPriraVoFragment instance) {
    // A null fragment is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter taken from it, so LazyFragmentInjector
    // decides when the presenter instance is obtained.
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
