/*
 * Dagger injector that supplies RegLoginFragment with its PasswordLoginPresenterImpl. create
 * simply wraps the constructor, which keeps the provider, so the same provider serves every
 * fragment this injector handles. injectMembers refuses a null fragment with NullPointerException
 * and otherwise delegates to LazyFragmentInjector.injectPresenter with the fragment and the stored
 * provider.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.account.presenter.PasswordLoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegLoginFragment_MembersInjector implements MembersInjector<RegLoginFragment> {
  private final Provider<PasswordLoginPresenterImpl> provider;

  public RegLoginFragment_MembersInjector(Provider<PasswordLoginPresenterImpl> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RegLoginFragment> create(Provider<PasswordLoginPresenterImpl> provider) {
    return new RegLoginFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RegLoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }

}
