/*
 * Dagger injector wiring a RegisterPresenterImpl into RegRegisterFragment. It holds one provider,
 * taken from the constructor or from the static create factory. injectMembers throws
 * NullPointerException for a null fragment and otherwise leaves the assignment to
 * LazyFragmentInjector.injectPresenter, passing the fragment together with that provider.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.account.presenter.RegisterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegRegisterFragment_MembersInjector implements MembersInjector<RegRegisterFragment> {
  private final Provider<RegisterPresenterImpl> provider;

  public RegRegisterFragment_MembersInjector(Provider<RegisterPresenterImpl> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RegRegisterFragment> create(Provider<RegisterPresenterImpl> provider) {
    return new RegRegisterFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RegRegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }

}
