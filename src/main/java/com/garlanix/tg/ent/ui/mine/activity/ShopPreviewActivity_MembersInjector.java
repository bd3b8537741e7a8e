/*
 * Dagger members injector for ShopPreviewActivity. It keeps a Provider of SharePresenter and, on
 * injectMembers, passes the activity and that provider to
 * MVPActivityMembersInjector.injectPresenter after rejecting a null activity.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import f.f.a.c.k.s.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopPreviewActivity_MembersInjector implements MembersInjector<ShopPreviewActivity> {
  private final Provider<SharePresenter> presenterProvider;

  public ShopPreviewActivity_MembersInjector(Provider<SharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopPreviewActivity> create(
      Provider<SharePresenter> presenterProvider) {
    return new ShopPreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopPreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
