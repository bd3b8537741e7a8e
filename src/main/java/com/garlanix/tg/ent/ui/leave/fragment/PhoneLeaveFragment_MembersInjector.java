/*
 * Dagger member injector for PhoneLeaveFragment. create wraps a Provider of LeaveChildPresenter,
 * and injectMembers passes that provider together with the fragment to
 * LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.leave.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import f.f.a.c.k.leave.presenter.LeaveChildPresenter;

import javax.inject.Provider;

public final class PhoneLeaveFragment_MembersInjector implements MembersInjector<PhoneLeaveFragment> {
  private final Provider<LeaveChildPresenter> presenterProvider;

  public PhoneLeaveFragment_MembersInjector(Provider<LeaveChildPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneLeaveFragment> create(
      Provider<LeaveChildPresenter> presenterProvider) {
    return new PhoneLeaveFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneLeaveFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of reaching
    // injectPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
