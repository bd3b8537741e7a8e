/*
 * Injects the activity's presenter at runtime. create wraps a provider of CouponPresenterImpl.
 * Each injectMembers call rejects a null activity, then passes the activity and the provider to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.newsqr.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import course.coupon.presenter.CouponPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies NewsWriteOffMemberActivity with a CouponPresenterImpl from the provider, through
 * MVPActivityMembersInjector.injectPresenter.
 */
public final class NewsWriteOffMemberActivity_MembersInjector implements MembersInjector<NewsWriteOffMemberActivity> {
  /**
   * Kept as a provider, not a presenter instance, because the provider itself is what
   * injectPresenter receives.
   */
  private final Provider<CouponPresenterImpl> presenterProvider;

  public NewsWriteOffMemberActivity_MembersInjector(Provider<CouponPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsWriteOffMemberActivity> create(Provider<CouponPresenterImpl> presenterProvider) {
    return new NewsWriteOffMemberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsWriteOffMemberActivity instance) {
    // A null activity fails here with NullPointerException before the provider is handed anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
