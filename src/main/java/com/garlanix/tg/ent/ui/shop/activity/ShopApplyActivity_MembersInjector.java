/*
 * Supplies a ShopApplyActivity with its presenter. A Provider of ReceivingInfoPresenterImpl is
 * held from construction, and each injectMembers call hands the activity and that provider to
 * MVPActivityMembersInjector.injectPresenter, so the presenter is set through the shared MVP
 * activity path.
 */
package com.garlanix.tg.ent.ui.shop.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import shop.presenter.ReceivingInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopApplyActivity_MembersInjector implements MembersInjector<ShopApplyActivity> {
  private final Provider<ReceivingInfoPresenterImpl> presenterProvider;

  public ShopApplyActivity_MembersInjector(Provider<ReceivingInfoPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopApplyActivity> create(
      Provider<ReceivingInfoPresenterImpl> presenterProvider) {
    return new ShopApplyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopApplyActivity instance) {
    // A null activity raises NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
