/*
 * Hands a ContactSearchFragment its PhoneContactPresenter under Dagger's MembersInjector contract:
 * create or the constructor keeps a presenter provider, and injectMembers passes the fragment and
 * that provider to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.staff.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.staff.presenter.PhoneContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSearchFragment_MembersInjector
    implements MembersInjector<ContactSearchFragment> {
  private final Provider<PhoneContactPresenter> presenter;

  public ContactSearchFragment_MembersInjector(Provider<PhoneContactPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<ContactSearchFragment> create(Provider<PhoneContactPresenter> presenter) {
    return new ContactSearchFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(ContactSearchFragment instance) {
    // A null fragment fails at once with NullPointerException, before the shared injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenter);
  }
}
