/*
 * Dagger members injector for AttendSummaryBaseFragment: create and the constructor only keep the
 * presenter provider, and each injectMembers call asks that provider for a presenter and stores it
 * in the fragment's presenter field.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import app.attend.presenter.AttendRecordPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendFragmentMembersInjector implements MembersInjector<AttendSummaryBaseFragment> {
  private final Provider<AttendRecordPresenterImpl> presenterProvider;

  public AttendFragmentMembersInjector(Provider<AttendRecordPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendSummaryBaseFragment> create(
      Provider<AttendRecordPresenterImpl> presenterProvider) {
    return new AttendFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendSummaryBaseFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
