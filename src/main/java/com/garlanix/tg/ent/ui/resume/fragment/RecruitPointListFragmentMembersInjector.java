/*
 * Dagger members injector for RecruitPointListFragment that sets its presenter field to the
 * ResumePointPresenter the provider returns, asking the provider again on each injectMembers call.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import app.resume.presenter.ResumePointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitPointListFragmentMembersInjector implements MembersInjector<RecruitPointListFragment> {
  private final Provider<ResumePointPresenter> presenterProvider;

  public RecruitPointListFragmentMembersInjector(Provider<ResumePointPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecruitPointListFragment> create(Provider<ResumePointPresenter> presenterProvider) {
    return new RecruitPointListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecruitPointListFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
