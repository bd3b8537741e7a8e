/*
 * Dagger member injector for WorkEmptyFragment. It assigns presenterProvider.get() to the
 * inherited presenter field on each injectMembers call.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import app.homework.HomeworkCommitListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkEmptyFragment_MembersInjector implements MembersInjector<WorkEmptyFragment> {
  private final Provider<HomeworkCommitListPresenter> presenterProvider;

  public WorkEmptyFragment_MembersInjector(Provider<HomeworkCommitListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkEmptyFragment> create(
      Provider<HomeworkCommitListPresenter> presenterProvider) {
    return new WorkEmptyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkEmptyFragment instance) {
    // Fails fast on a null target before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's delete confirmation skips the presenter call while this field is null.
    instance.presenter = presenterProvider.get();
  }
}
