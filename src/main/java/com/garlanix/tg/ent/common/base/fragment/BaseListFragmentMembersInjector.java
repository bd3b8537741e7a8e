/*
 * Dagger members injector that fills the presenter field of a BaseListFragment from a provider,
 * asking the provider once per injectMembers call.
 */
package com.garlanix.tg.ent.common.base.fragment;

import app.core.mvp.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragmentMembersInjector<T extends MvpPresenter>
    implements MembersInjector<BaseListFragment<T>> {
  private final Provider<T> provider;

  public BaseListFragmentMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends MvpPresenter> MembersInjector<BaseListFragment<T>> create(
      Provider<T> provider) {
    return new BaseListFragmentMembersInjector<>(provider);
  }

  @Override
  public void injectMembers(BaseListFragment<T> instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

}
