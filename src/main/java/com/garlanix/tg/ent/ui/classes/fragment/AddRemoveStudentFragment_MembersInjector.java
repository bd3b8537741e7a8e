/*
 * Fills the presenter field of an AddRemoveStudentFragment from a javax.inject Provider, under
 * Dagger's MembersInjector contract.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.StudentManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoveStudentFragment_MembersInjector implements MembersInjector<AddRemoveStudentFragment> {
  private final Provider<StudentManagePresenter> presenterProvider;

  public AddRemoveStudentFragment_MembersInjector(Provider<StudentManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddRemoveStudentFragment> create(
      Provider<StudentManagePresenter> presenterProvider) {
    return new AddRemoveStudentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddRemoveStudentFragment instance) {
    // A null target fails at once with NullPointerException; otherwise each call asks the provider
    // again, so whether the presenter is shared depends on the provider's scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
