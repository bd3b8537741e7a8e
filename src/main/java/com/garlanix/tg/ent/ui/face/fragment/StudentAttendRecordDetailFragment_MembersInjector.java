/*
 * Assigns a StudentAttendRecordDetailFragment's presenter from the Provider given at construction;
 * the static create method builds the same injector through the constructor.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import attend.presenter.StudentAttendRecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentAttendRecordDetailFragment_MembersInjector implements MembersInjector<StudentAttendRecordDetailFragment> {
  private final Provider<StudentAttendRecordDetailPresenter> provider;

  public StudentAttendRecordDetailFragment_MembersInjector(Provider<StudentAttendRecordDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StudentAttendRecordDetailFragment> create(Provider<StudentAttendRecordDetailPresenter> provider) {
    return new StudentAttendRecordDetailFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StudentAttendRecordDetailFragment instance) {
    // Passing null throws NullPointerException, so the provider is never asked in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is taken from the provider again on every injection.
    instance.presenter = provider.get();
  }
}
