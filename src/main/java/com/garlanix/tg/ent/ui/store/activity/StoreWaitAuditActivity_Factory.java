package com.garlanix.tg.ent.ui.store.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.store.presenter.StoreAuditPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the activity's presenter from the provider each time it
 * injects.
 */
public final class StoreWaitAuditActivity_Factory implements MembersInjector<StoreWaitAuditActivity> {
  private final Provider<StoreAuditPresenterImpl> p0Provider;

  public StoreWaitAuditActivity_Factory(Provider<StoreAuditPresenterImpl> p0Provider) {
    this.p0Provider = p0Provider;
  }

  public static MembersInjector<StoreWaitAuditActivity> create(Provider<StoreAuditPresenterImpl> p0) {
    return new StoreWaitAuditActivity_Factory(p0);
  }

  @Override
  public void injectMembers(StoreWaitAuditActivity instance) {
    // Injecting into null fails right away rather than later inside the presenter setter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, p0Provider);
  }
}
