package com.garlanix.tg.ent.ui.face.fragment;

import attend.presenter.AttendRecordPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentAttendRecordDetailFragment_MembersInjector implements MembersInjector<StudentAttendRecordDetailFragment> {
  private final Provider<AttendRecordPresenter2> provider;

  public StudentAttendRecordDetailFragment_MembersInjector(Provider<AttendRecordPresenter2> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StudentAttendRecordDetailFragment> create(Provider<AttendRecordPresenter2> provider) {
    return new StudentAttendRecordDetailFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StudentAttendRecordDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
