package com.garlanix.tg.ent.ui.priravo.fragment;

import app.priravo.presenter.StudentListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The Dagger injector of DeletePriraVoStudentFragment. It sets presenter
 * from the provider on each call and throws NullPointerException for a null target.
 */
public final class DeletePriraVoStudentFragmentMembersInjector implements MembersInjector<DeletePriraVoStudentFragment> {
  private final Provider<StudentListPresenterImpl> pProvider;

  public DeletePriraVoStudentFragmentMembersInjector(Provider<StudentListPresenterImpl> pProvider) {
    this.pProvider = pProvider;
  }

  public static MembersInjector<DeletePriraVoStudentFragment> create(Provider<StudentListPresenterImpl> pProvider) {
    return new DeletePriraVoStudentFragmentMembersInjector(pProvider);
  }

  @Override
  public void injectMembers(DeletePriraVoStudentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = pProvider.get();
  }
}
