package com.garlanix.tg.ent.ui.register.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.account.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a LoginPresenter into VerifyCodeLoginFragment through LazyFragmentInjector. A null instance
 * throws NullPointerException before the provider is used.
 */
public final class VerifyCodeLoginFragment_MembersInjector implements MembersInjector<VerifyCodeLoginFragment> {
  private final Provider<LoginPresenter> provider;

  public VerifyCodeLoginFragment_MembersInjector(Provider<LoginPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<VerifyCodeLoginFragment> create(Provider<LoginPresenter> provider) {
    return new VerifyCodeLoginFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(VerifyCodeLoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }

}
