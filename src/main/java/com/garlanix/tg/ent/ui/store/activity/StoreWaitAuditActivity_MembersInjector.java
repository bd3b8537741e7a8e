/*
 * Supplies the presenter to a StoreWaitAuditActivity. The injector keeps a provider of
 * StoreAuditPresenterImpl and, in injectMembers, hands it with the activity to
 * MVPActivityMembersInjector.injectPresenter. A null activity is rejected with a
 * NullPointerException before any injection happens.
 */
package com.garlanix.tg.ent.ui.store.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.store.presenter.StoreAuditPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreWaitAuditActivity_MembersInjector implements MembersInjector<StoreWaitAuditActivity> {
  private final Provider<StoreAuditPresenterImpl> presenterProvider;

  public StoreWaitAuditActivity_MembersInjector(Provider<StoreAuditPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<StoreWaitAuditActivity> create(Provider<StoreAuditPresenterImpl> presenterProvider) {
    return new StoreWaitAuditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoreWaitAuditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
