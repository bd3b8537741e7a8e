/*
 * Sets the presenter field of an AttendTimeSettingsFragment from the provider passed to the
 * constructor or to create, which only wraps the constructor.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import attend.presenter.AttendSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendTimeSettingsFragment_MembersInjector implements MembersInjector<AttendTimeSettingsFragment> {
  private final Provider<AttendSettingsPresenter> provider;

  public AttendTimeSettingsFragment_MembersInjector(Provider<AttendSettingsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AttendTimeSettingsFragment> create(Provider<AttendSettingsPresenter> provider) {
    return new AttendTimeSettingsFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AttendTimeSettingsFragment instance) {
    // Injecting into null fails fast with a NullPointerException; the provider is not touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call.
    instance.presenter = provider.get();
  }
}
