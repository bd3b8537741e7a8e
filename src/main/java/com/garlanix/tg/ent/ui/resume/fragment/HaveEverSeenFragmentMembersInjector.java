/*
 * Dagger members injector that fills the presenter field of HaveEverSeenResumeFragment, asking the
 * provider for a value on every injectMembers call rather than caching one.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import app.resume.presenter.WatchResumePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveEverSeenFragmentMembersInjector implements MembersInjector<HaveEverSeenResumeFragment> {
  private final Provider<WatchResumePresenter> presenterProvider;

  public HaveEverSeenFragmentMembersInjector(Provider<WatchResumePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HaveEverSeenResumeFragment> create(Provider<WatchResumePresenter> presenterProvider) {
    return new HaveEverSeenFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HaveEverSeenResumeFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
