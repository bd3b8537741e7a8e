/*
 * Supplies a StudentWorkListFragment with its StudentCommitListPresenter through dagger's
 * MembersInjector interface, using the provider given to the constructor or to create().
 */
package com.garlanix.tg.ent.ui.work.fragment;

import app.homework.StudentCommitListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentWorkListFragmentMembersInjector implements MembersInjector<StudentWorkListFragment> {
  private final Provider<StudentCommitListPresenter> presenterProvider;

  public StudentWorkListFragmentMembersInjector(
      Provider<StudentCommitListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentWorkListFragment> create(
      Provider<StudentCommitListPresenter> presenterProvider) {
    return new StudentWorkListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentWorkListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider on each call and is stored directly in the fragment
    // field; a null fragment causes a NullPointerException first.
    instance.presenter = presenterProvider.get();
  }
}
