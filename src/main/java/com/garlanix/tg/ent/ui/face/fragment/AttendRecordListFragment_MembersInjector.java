/*
 * Fills in an AttendRecordListFragment's presenter field from a presenter provider that is held
 * since construction; create is a static shortcut for the constructor.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import attend.presenter.AttendRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendRecordListFragment_MembersInjector implements MembersInjector<AttendRecordListFragment> {
  private final Provider<AttendRecordPresenter> provider;

  public AttendRecordListFragment_MembersInjector(Provider<AttendRecordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AttendRecordListFragment> create(Provider<AttendRecordPresenter> provider) {
    return new AttendRecordListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AttendRecordListFragment instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again.
    instance.presenter = provider.get();
  }
}
