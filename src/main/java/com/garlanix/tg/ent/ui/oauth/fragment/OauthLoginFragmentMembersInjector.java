/*
 * Supplies OauthLoginFragment's presenter. create wraps a Provider of OauthPresenterImpl, and
 * injectMembers throws NullPointerException for a null fragment before handing that provider to
 * LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.oauth.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.oauth.presenter.OauthPresenterImpl;

public final class OauthLoginFragmentMembersInjector implements MembersInjector<OauthLoginFragment> {
  private final Provider<OauthPresenterImpl> provider;

  public OauthLoginFragmentMembersInjector(Provider<OauthPresenterImpl> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OauthLoginFragment> create(Provider<OauthPresenterImpl> provider) {
    return new OauthLoginFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(OauthLoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed on, so LazyFragmentInjector decides when get is called and how
    // often.
    LazyFragmentInjector.injectPresenter(instance, provider);
  }
}
