/*
 * Injects an SmsLoginPresenterImpl into RegForgetPasswordFragment for Dagger. The provider is
 * stored once, through the constructor or the static create factory. Each injectMembers call
 * passes the fragment and provider to LazyFragmentInjector.injectPresenter, which performs the
 * actual assignment. Passing null throws NullPointerException before anything is injected.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.account.presenter.SmsLoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegForgetPasswordFragment_MembersInjector implements MembersInjector<RegForgetPasswordFragment> {
  private final Provider<SmsLoginPresenterImpl> provider;

  public RegForgetPasswordFragment_MembersInjector(Provider<SmsLoginPresenterImpl> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RegForgetPasswordFragment> create(Provider<SmsLoginPresenterImpl> provider) {
    return new RegForgetPasswordFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RegForgetPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }

}
