/*
 * Dagger members injector for OnlineCourseLiveActivity. It receives a provider of LiveUrlPresenter
 * and hands it to the shared MVPActivityMembersInjector.injectPresenter, which sets the activity's
 * presenter. The activity's own injection therefore fills only that one presenter dependency.
 */
package com.garlanix.tg.ent.ui.mooc.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.mooc.presenter.LiveUrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseLiveActivityMembersInjector implements MembersInjector<OnlineCourseLiveActivity> {
  private final Provider<LiveUrlPresenter> mPresenterProvider;

  public OnlineCourseLiveActivityMembersInjector(Provider<LiveUrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineCourseLiveActivity> create(Provider<LiveUrlPresenter> mPresenterProvider) {
      return new OnlineCourseLiveActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineCourseLiveActivity instance) {
    // The null check fails fast with a clear message, before the presenter step ever touches the
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, mPresenterProvider);
  }
}
