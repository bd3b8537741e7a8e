/*
 * Supplies a StudentAttendRecordListFragment with its presenter, taken from the provider kept
 * since construction; create just wraps the constructor.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import attend.presenter.StudentAttendRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentAttendRecordListFragment_MembersInjector implements MembersInjector<StudentAttendRecordListFragment> {
  private final Provider<StudentAttendRecordPresenter> provider;

  public StudentAttendRecordListFragment_MembersInjector(Provider<StudentAttendRecordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StudentAttendRecordListFragment> create(Provider<StudentAttendRecordPresenter> provider) {
    return new StudentAttendRecordListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StudentAttendRecordListFragment instance) {
    if (instance == null) {
      // Null is refused with a NullPointerException ahead of any provider call.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call fetches the presenter from the provider anew.
    instance.presenter = provider.get();
  }
}
