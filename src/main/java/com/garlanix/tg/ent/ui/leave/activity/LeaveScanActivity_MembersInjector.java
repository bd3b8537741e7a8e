/*
 * Dagger members injector for the scan activity. create wraps a presenter provider. injectMembers
 * rejects a null activity, then hands the activity and provider to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.leave.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import f.f.a.c.k.leave.presenter.LeaveQrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveScanActivity_MembersInjector implements MembersInjector<LeaveScanActivity> {
  private final Provider<LeaveQrPresenter> provider;

  public LeaveScanActivity_MembersInjector(Provider<LeaveQrPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LeaveScanActivity> create(Provider<LeaveQrPresenter> provider) {
    return new LeaveScanActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LeaveScanActivity instance) {
    // Failing here gives a clear message instead of a later null access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, provider);
  }
}
