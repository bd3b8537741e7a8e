package com.garlanix.tg.ent.ui.priravo.fragment;

import app.priravo.presenter.StudentListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PriraVoStudentListFragment. Each call sets presenter from the
 * provider. A null target throws NullPointerException before anything is assigned.
 */
public final class PriraVoStudentListFragmentMembersInjector implements MembersInjector<PriraVoStudentListFragment> {
  private final Provider<StudentListPresenterImpl> pProvider;

  public PriraVoStudentListFragmentMembersInjector(Provider<StudentListPresenterImpl> pProvider) {
    this.pProvider = pProvider;
  }

  public static MembersInjector<PriraVoStudentListFragment> create(Provider<StudentListPresenterImpl> pProvider) {
    return new PriraVoStudentListFragmentMembersInjector(pProvider);
  }

  @Override
  public void injectMembers(PriraVoStudentListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = pProvider.get();
  }
}
