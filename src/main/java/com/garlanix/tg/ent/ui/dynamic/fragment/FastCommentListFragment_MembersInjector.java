/*
 * Dagger member injector that sets FastCommentListFragment's presenter field from a
 * ShortcutCommentPresenter provider, after rejecting a null fragment.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import f.f.a.c.k.i.presenter.ShortcutCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastCommentListFragment_MembersInjector implements MembersInjector<FastCommentListFragment> {
  private final Provider<ShortcutCommentPresenter> presenterProvider;

  public FastCommentListFragment_MembersInjector(
      Provider<ShortcutCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FastCommentListFragment> create(
      Provider<ShortcutCommentPresenter> presenterProvider) {
    return new FastCommentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FastCommentListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injection. Whether repeated injections share one presenter or get new
    // ones depends on the provider's scope, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
