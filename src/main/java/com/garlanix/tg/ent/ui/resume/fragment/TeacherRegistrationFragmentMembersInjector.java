/*
 * Dagger members injector for TeacherRegistrationFragment that sets the fragment's presenter field
 * to the RegistrationPresenter the provider returns, asking the provider again on every
 * injectMembers call.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import app.resume.presenter.RegistrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherRegistrationFragmentMembersInjector implements MembersInjector<TeacherRegistrationFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public TeacherRegistrationFragmentMembersInjector(Provider<RegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherRegistrationFragment> create(Provider<RegistrationPresenter> presenterProvider) {
    return new TeacherRegistrationFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherRegistrationFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
