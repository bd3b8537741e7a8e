/*
 * Fills the presenter field of a ClassSelectFragment from a Provider through the Dagger
 * MembersInjector interface. injectMembers rejects a null instance with a NullPointerException and
 * otherwise calls the provider's get() on each call.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import app.attend.presenter.AttendClassPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassSelectFragment_MembersInjector implements MembersInjector<ClassSelectFragment> {
  private final Provider<AttendClassPresenterImpl> presenterProvider;

  public ClassSelectFragment_MembersInjector(Provider<AttendClassPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassSelectFragment> create(
      Provider<AttendClassPresenterImpl> presenterProvider) {
    return new ClassSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassSelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so presenter must stay visible to this package for this line
    // to compile.
    instance.presenter = presenterProvider.get();
  }
}
