/*
 * Sets the presenter on a CaptureFragment by passing the instance and its presenter provider to
 * LazyFragmentInjector.injectPresenter. create is a static factory for the same injector.
 */
package com.garlanix.tg.ent.common.camera.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.core.mvp.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureFragmentMembersInjector<T extends MvpPresenter> implements  MembersInjector<CaptureFragment<T>> {

  private final Provider<T> provider;

  public CaptureFragmentMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends MvpPresenter> MembersInjector<CaptureFragment<T>> create(Provider<T> provider) {
    return new CaptureFragmentMembersInjector<T>(provider);
  }

  @Override
  public void injectMembers(CaptureFragment<T> instance) {
    // A null instance is rejected before injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, provider);
  }
}
