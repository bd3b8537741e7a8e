/*
 * Dagger member injector for BaseTrendsEditorFragment. injectMembers rejects a null fragment, then
 * passes the fragment and the CanPublishPresenter provider itself, not a built presenter, to
 * LazyFragmentInjector.injectPresenter, so any call to get() is left to that helper.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import f.f.a.c.k.i.presenter.CanPublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTrendsEditorFragment_MembersInjector implements MembersInjector<BaseTrendsEditorFragment> {
  private final Provider<CanPublishPresenter> presenterProvider;

  public BaseTrendsEditorFragment_MembersInjector(
      Provider<CanPublishPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseTrendsEditorFragment> create(
      Provider<CanPublishPresenter> presenterProvider) {
    return new BaseTrendsEditorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseTrendsEditorFragment instance) {
    // A null target fails here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LazyFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
