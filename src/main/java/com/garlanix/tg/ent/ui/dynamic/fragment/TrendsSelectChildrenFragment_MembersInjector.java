/*
 * Dagger member injector that writes a ChildrenListPresenter from its provider into
 * TrendsSelectChildrenFragment's presenter field, and throws NullPointerException for a null
 * fragment.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import f.f.a.c.k.i.presenter.ChildrenListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendsSelectChildrenFragment_MembersInjector implements MembersInjector<TrendsSelectChildrenFragment> {
  private final Provider<ChildrenListPresenter> presenterProvider;

  public TrendsSelectChildrenFragment_MembersInjector(
      Provider<ChildrenListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendsSelectChildrenFragment> create(
      Provider<ChildrenListPresenter> presenterProvider) {
    return new TrendsSelectChildrenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrendsSelectChildrenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks the provider again, so reinjecting may replace the presenter,
    // depending on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
