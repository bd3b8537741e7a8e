/*
 * Gives GroupBuyingDetailFragment its presenter under Dagger's MembersInjector contract. create
 * wraps a GroupBuyingSharePresenter provider. injectMembers throws NullPointerException on a null
 * fragment, otherwise it sets the presenter field directly from provider.get().
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import groupon.presenter.GroupBuyingSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupBuyingDetailFragmentMembersInjector implements MembersInjector<GroupBuyingDetailFragment> {

  private final Provider<GroupBuyingSharePresenter> providerProvider;

  public GroupBuyingDetailFragmentMembersInjector(Provider<GroupBuyingSharePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<GroupBuyingDetailFragment> create(Provider<GroupBuyingSharePresenter> providerProvider) {
      return new GroupBuyingDetailFragmentMembersInjector(providerProvider);
    }

  @Override
  public void injectMembers(GroupBuyingDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly rather than through LazyFragmentInjector, so presenter is set as soon as
    // injectMembers returns.
    instance.presenter = providerProvider.get();
  }
}
