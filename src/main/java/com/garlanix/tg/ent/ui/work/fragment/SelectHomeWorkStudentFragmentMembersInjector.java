/*
 * Supplies a SelectHomeWorkStudentFragment with its HomeworkStudentListPresenter through dagger's
 * MembersInjector interface, using a provider passed to the constructor or to create().
 */
package com.garlanix.tg.ent.ui.work.fragment;

import app.homework.HomeworkStudentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectHomeWorkStudentFragmentMembersInjector implements MembersInjector<SelectHomeWorkStudentFragment> {
  private final Provider<HomeworkStudentListPresenter> presenterProvider;

  public SelectHomeWorkStudentFragmentMembersInjector(
      Provider<HomeworkStudentListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectHomeWorkStudentFragment> create(
      Provider<HomeworkStudentListPresenter> presenterProvider) {
    return new SelectHomeWorkStudentFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectHomeWorkStudentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider and assigns it to the fragment's presenter
    // field; passing a null fragment throws NullPointerException before that.
    instance.presenter = presenterProvider.get();
  }
}
