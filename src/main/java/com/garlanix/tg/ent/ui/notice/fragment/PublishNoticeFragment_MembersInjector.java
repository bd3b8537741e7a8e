/*
 * Dagger members injector for PublishNoticeFragment. It keeps a presenter Provider, and in
 * injectMembers it passes the fragment and that Provider to LazyFragmentInjector.injectPresenter
 * instead of assigning a field directly. create is a static factory that wraps the constructor.
 * Passing a null fragment throws NullPointerException.
 */
package com.garlanix.tg.ent.ui.notice.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import notice.presenter.PublishPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishNoticeFragment_MembersInjector implements MembersInjector<PublishNoticeFragment> {
  private final Provider<PublishPresenterImpl> presenterProvider;

  public PublishNoticeFragment_MembersInjector(Provider<PublishPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishNoticeFragment> create(
      Provider<PublishPresenterImpl> presenterProvider) {
    return new PublishNoticeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishNoticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
