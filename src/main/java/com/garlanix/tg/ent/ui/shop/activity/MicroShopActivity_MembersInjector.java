/*
 * Supplies a MicroShopActivity with its presenter. A Provider of MicroShopPresenterImpl is held
 * from construction, and each injectMembers call passes the activity and that provider to
 * MVPActivityMembersInjector.injectPresenter, so the presenter is set through the shared MVP
 * activity path.
 */
package com.garlanix.tg.ent.ui.shop.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import shop.presenter.MicroShopPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroShopActivity_MembersInjector implements MembersInjector<MicroShopActivity> {
  private final Provider<MicroShopPresenterImpl> presenterProvider;

  public MicroShopActivity_MembersInjector(Provider<MicroShopPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MicroShopActivity> create(
      Provider<MicroShopPresenterImpl> presenterProvider) {
    return new MicroShopActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MicroShopActivity instance) {
    // A null activity raises NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
