package com.garlanix.tg.ent.ui.priravo.fragment;

import app.priravo.presenter.PriraVoListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PriraVoListFragment. It assigns presenter from the provider on
 * each call and rejects a null target with NullPointerException.
 */
public final class PriraVoListFragmentMembersInjector implements MembersInjector<PriraVoListFragment> {
  private final Provider<PriraVoListPresenterImpl> pProvider;

  public PriraVoListFragmentMembersInjector(Provider<PriraVoListPresenterImpl> pProvider) {
    this.pProvider = pProvider;
  }

  public static MembersInjector<PriraVoListFragment> create(Provider<PriraVoListPresenterImpl> pProvider) {
    return new PriraVoListFragmentMembersInjector(pProvider);
  }

  @Override
  public void injectMembers(PriraVoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = pProvider.get();
  }
}
