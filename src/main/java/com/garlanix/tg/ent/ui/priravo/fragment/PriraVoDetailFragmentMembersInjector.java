package com.garlanix.tg.ent.ui.priravo.fragment;

import app.priravo.presenter.PriraVoDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PriraVoDetailFragment. Every injection sets presenter to a fresh
 * value from the provider. A null target throws NullPointerException.
 */
public final class PriraVoDetailFragmentMembersInjector implements MembersInjector<PriraVoDetailFragment> {
  private final Provider<PriraVoDetailPresenterImpl> pProvider;

  public PriraVoDetailFragmentMembersInjector(Provider<PriraVoDetailPresenterImpl> pProvider) {
    this.pProvider = pProvider;
  }

  public static MembersInjector<PriraVoDetailFragment> create(Provider<PriraVoDetailPresenterImpl> pProvider) {
    return new PriraVoDetailFragmentMembersInjector(pProvider);
  }

  @Override
  public void injectMembers(PriraVoDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = pProvider.get();
  }
}
