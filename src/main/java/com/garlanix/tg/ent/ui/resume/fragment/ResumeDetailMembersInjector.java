package com.garlanix.tg.ent.ui.resume.fragment;

import app.resume.presenter.ResumePointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of RecruitPointListFragment from the provider it was built with.
 */
public final class ResumeDetailMembersInjector implements MembersInjector<RecruitPointListFragment> {
  private final Provider<ResumePointPresenter> presenterProvider;

  public ResumeDetailMembersInjector(Provider<ResumePointPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecruitPointListFragment> create(Provider<ResumePointPresenter> presenterProvider) {
    return new ResumeDetailMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecruitPointListFragment instance) {
    // Rejects a null target before calling the provider, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
