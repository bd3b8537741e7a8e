/*
 * Dagger members injector for NoticeListFragment. It holds a presenter Provider, and injectMembers
 * assigns the Provider's get() result to the fragment's presenter field. create is a static
 * factory that does the same as the constructor. Passing a null fragment throws
 * NullPointerException.
 */
package com.garlanix.tg.ent.ui.notice.fragment;

import notice.presenter.NoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListFragment_MembersInjector implements MembersInjector<NoticeListFragment> {
  private final Provider<NoticePresenter> presenterProvider;

  public NoticeListFragment_MembersInjector(Provider<NoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeListFragment> create(
      Provider<NoticePresenter> presenterProvider) {
    return new NoticeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
