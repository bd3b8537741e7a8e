/*
 * Dagger members injector that sets a BaseLoadingFragment's presenter from its provider, with one
 * provider lookup per injectMembers call.
 */
package com.garlanix.tg.ent.common.base.fragment;

import app.core.mvp.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadingFragmentMembersInjector<T extends MvpPresenter>
    implements MembersInjector<BaseLoadingFragment<T>> {
  private final Provider<T> provider;

  public BaseLoadingFragmentMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends MvpPresenter> MembersInjector<BaseLoadingFragment<T>> create(
      Provider<T> provider) {
    return new BaseLoadingFragmentMembersInjector<>(provider);
  }

  @Override
  public void injectMembers(BaseLoadingFragment<T> instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

}
