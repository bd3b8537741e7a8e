package com.garlanix.tg.ent.ui.priravo.fragment;

import app.priravo.presenter.StudentListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Despite its name, this Dagger injector targets DeletePriraVoStudentFragment. It sets presenter
 * from the provider on each call and throws NullPointerException for a null target.
 */
public final class PriraVoStudentTransferFragmentMembersInjector implements MembersInjector<DeletePriraVoStudentFragment> {
  private final Provider<StudentListPresenterImpl> pProvider;

  public PriraVoStudentTransferFragmentMembersInjector(Provider<StudentListPresenterImpl> pProvider) {
    this.pProvider = pProvider;
  }

  public static MembersInjector<DeletePriraVoStudentFragment> create(Provider<StudentListPresenterImpl> pProvider) {
    return new PriraVoStudentTransferFragmentMembersInjector(pProvider);
  }

  @Override
  public void injectMembers(DeletePriraVoStudentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = pProvider.get();
  }
}
