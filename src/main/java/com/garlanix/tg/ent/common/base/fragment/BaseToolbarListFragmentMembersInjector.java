/*
 * Dagger members injector that sets the presenter field of a BaseToolbarListFragment, calling the
 * provider once per injectMembers call.
 */
package com.garlanix.tg.ent.common.base.fragment;

import app.core.mvp.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolbarListFragmentMembersInjector<T extends MvpPresenter>
    implements MembersInjector<BaseToolbarListFragment<T>> {
  private final Provider<T> provider;

  public BaseToolbarListFragmentMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends MvpPresenter> MembersInjector<BaseToolbarListFragment<T>> create(
      Provider<T> provider) {
    return new BaseToolbarListFragmentMembersInjector<>(provider);
  }

  @Override
  public void injectMembers(BaseToolbarListFragment<T> instance) {
    // A null fragment is rejected with a NullPointerException before any presenter is requested
    // from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

}
