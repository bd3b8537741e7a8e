/*
 * Fills SpellGroupListFragment's presenter field from a GrouponPresenterImpl provider. Each
 * injectMembers call asks the provider again, so whether a presenter is shared depends on that
 * provider. A null fragment throws NullPointerException before anything is assigned.
 */
package com.garlanix.tg.ent.ui.spellgroup.fragment;

import app.groupon.presenter.GrouponPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpellGroupListFragment_MembersInjector implements MembersInjector<SpellGroupListFragment> {
  private final Provider<GrouponPresenterImpl> presenterProvider;

  public SpellGroupListFragment_MembersInjector(Provider<GrouponPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpellGroupListFragment> create(
      Provider<GrouponPresenterImpl> presenterProvider) {
    return new SpellGroupListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpellGroupListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
