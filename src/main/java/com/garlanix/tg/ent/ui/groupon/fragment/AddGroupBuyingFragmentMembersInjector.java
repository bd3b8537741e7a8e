/*
 * Gives AddGroupBuyingFragment its presenter through Dagger's MembersInjector contract. create
 * wraps a Provider of GroupBuyingTemplatePresenter. injectMembers rejects a null fragment with
 * NullPointerException, then hands the fragment and the provider to
 * LazyFragmentInjector.injectPresenter, which does the assignment.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import groupon.presenter.GroupBuyingTemplatePresenter;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGroupBuyingFragmentMembersInjector implements MembersInjector<AddGroupBuyingFragment> {

  private final Provider<GroupBuyingTemplatePresenter> providerProvider;

  public AddGroupBuyingFragmentMembersInjector(Provider<GroupBuyingTemplatePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddGroupBuyingFragment> create(Provider<GroupBuyingTemplatePresenter> providerProvider) {
      return new AddGroupBuyingFragmentMembersInjector(providerProvider);
    }

  @Override
  public void injectMembers(AddGroupBuyingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a resolved presenter, so LazyFragmentInjector decides
    // when get is called.
    LazyFragmentInjector.injectPresenter(instance, providerProvider);
  }
}
