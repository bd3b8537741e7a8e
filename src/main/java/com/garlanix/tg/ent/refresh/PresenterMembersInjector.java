/*
 * Dagger members injector for BaseRefreshPresenter subclasses. injectMembers hands the fragment
 * and the presenter provider to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.refresh;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.core.mvp.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector<T extends  MvpPresenter> implements MembersInjector<BaseRefreshPresenter<T>> {

  private final Provider<T> provider;
  
  public PresenterMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }
  
  public static <T extends MvpPresenter> MembersInjector<BaseRefreshPresenter<T>> create(Provider<T> provider) {
      return new PresenterMembersInjector<>(provider);
  }
  
  @Override
  public void injectMembers(BaseRefreshPresenter<T> instance) {
    // A null fragment is rejected before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }
}
