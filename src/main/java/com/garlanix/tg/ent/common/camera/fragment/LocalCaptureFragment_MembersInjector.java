/*
 * Dagger members injector for LocalCaptureFragment: it holds a provider of DefaultPresenter, and
 * injectMembers hands the fragment and that provider to LazyFragmentInjector.injectPresenter. A
 * null fragment is rejected with a NullPointerException before anything is injected.
 */
package com.garlanix.tg.ent.common.camera.fragment;

import app.core.mvp.DefaultPresenter;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalCaptureFragment_MembersInjector implements MembersInjector<LocalCaptureFragment> {
  private final Provider<DefaultPresenter> presenterProvider;

  public LocalCaptureFragment_MembersInjector(Provider<DefaultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalCaptureFragment> create(
      Provider<DefaultPresenter> presenterProvider) {
    return new LocalCaptureFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalCaptureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
