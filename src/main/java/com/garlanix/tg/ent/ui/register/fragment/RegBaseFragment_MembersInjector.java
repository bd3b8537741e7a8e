/*
 * Dagger members injector for the generic registration base fragment. It keeps the presenter
 * provider given to its constructor or to the static create factory, and injectMembers hands the
 * fragment and that provider to LazyFragmentInjector.injectPresenter. A null fragment is rejected
 * with NullPointerException before the provider is used.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.account.presenter.BaseLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegBaseFragment_MembersInjector<T extends BaseLoginPresenter> implements MembersInjector<RegBaseFragment<T>> {
  private final Provider<T> provider;

  public RegBaseFragment_MembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends BaseLoginPresenter> MembersInjector<RegBaseFragment<T>> create(Provider<T> provider) {
    return new RegBaseFragment_MembersInjector<T>(provider);
  }

  @Override
  public void injectMembers(RegBaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }

}
