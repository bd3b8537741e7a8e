/*
 * Fills the presenter field of an AttendRecordBaseFragment from a Provider through the Dagger
 * MembersInjector interface. injectMembers rejects a null instance with a NullPointerException and
 * otherwise calls the provider's get() on each call.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import app.attend.presenter.CheckRecordPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendRecordBaseFragment_MembersInjector
    implements MembersInjector<AttendRecordBaseFragment> {
  private final Provider<CheckRecordPresenterImpl> presenterProvider;

  public AttendRecordBaseFragment_MembersInjector(
      Provider<CheckRecordPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendRecordBaseFragment> create(
      Provider<CheckRecordPresenterImpl> presenterProvider) {
    return new AttendRecordBaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendRecordBaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so presenter must stay visible to this package for this line
    // to compile.
    instance.presenter = presenterProvider.get();
  }
}
