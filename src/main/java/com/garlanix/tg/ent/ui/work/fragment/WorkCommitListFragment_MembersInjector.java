/*
 * Dagger member injector for WorkCommitListFragment. Each injectMembers call stores one
 * Provider.get() result into the presenter field, after rejecting a null target.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import app.homework.HomeworkCommitDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkCommitListFragment_MembersInjector implements MembersInjector<WorkCommitListFragment> {
  private final Provider<HomeworkCommitDetailPresenter> presenterProvider;

  public WorkCommitListFragment_MembersInjector(
      Provider<HomeworkCommitDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkCommitListFragment> create(
      Provider<HomeworkCommitDetailPresenter> presenterProvider) {
    return new WorkCommitListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkCommitListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // initParams must run this through the component before setCurrentPage, which uses presenter
    // without a null check.
    instance.presenter = presenterProvider.get();
  }
}
