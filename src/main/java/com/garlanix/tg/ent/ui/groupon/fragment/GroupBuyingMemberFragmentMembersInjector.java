/*
 * Dagger members injector that fills the fragment's presenter field from a provider when
 * injectMembers is called.
 */
package com.garlanix.tg.ent.ui.groupon.fragment;

import groupon.presenter.MemberListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupBuyingMemberFragmentMembersInjector
    implements MembersInjector<GroupBuyingMemberFragment> {
  private final Provider<MemberListPresenter> presenterProvider;

  public GroupBuyingMemberFragmentMembersInjector(Provider<MemberListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupBuyingMemberFragment> create(
      Provider<MemberListPresenter> presenterProvider) {
    return new GroupBuyingMemberFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupBuyingMemberFragment instance) {
    // A null target fails at once with an explicit message instead of an anonymous
    // field-assignment error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether fragments share a presenter depends on how
    // it is bound.
    instance.presenter = presenterProvider.get();
  }
}
