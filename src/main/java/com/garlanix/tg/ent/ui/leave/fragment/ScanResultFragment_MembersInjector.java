/*
 * Dagger member injector for ScanResultFragment. create wraps a Provider of SummitLeavePresenter,
 * and injectMembers passes that provider together with the fragment to
 * LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.leave.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import f.f.a.c.k.leave.presenter.SummitLeavePresenter;

import javax.inject.Provider;

public final class ScanResultFragment_MembersInjector implements MembersInjector<ScanResultFragment> {
  private final Provider<SummitLeavePresenter> presenterProvider;

  public ScanResultFragment_MembersInjector(Provider<SummitLeavePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanResultFragment> create(
      Provider<SummitLeavePresenter> presenterProvider) {
    return new ScanResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanResultFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of reaching
    // injectPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
