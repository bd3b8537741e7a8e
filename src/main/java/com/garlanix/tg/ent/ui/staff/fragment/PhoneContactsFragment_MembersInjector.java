/*
 * Gives a PhoneContactsFragment its PhoneContactPresenter through Dagger's MembersInjector: the
 * provider stored at construction is handed, together with the fragment, to
 * LazyFragmentInjector.injectPresenter each time injectMembers runs.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.staff.presenter.PhoneContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneContactsFragment_MembersInjector
    implements MembersInjector<PhoneContactsFragment> {
  private final Provider<PhoneContactPresenter> presenter;

  public PhoneContactsFragment_MembersInjector(Provider<PhoneContactPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<PhoneContactsFragment> create(Provider<PhoneContactPresenter> presenter) {
    return new PhoneContactsFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(PhoneContactsFragment instance) {
    // Null is rejected with NullPointerException here, so LazyFragmentInjector never receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenter);
  }
}
