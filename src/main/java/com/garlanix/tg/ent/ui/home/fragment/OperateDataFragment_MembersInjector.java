/*
 * Fills an OperateDataFragment's presenter field by asking the provider for an instance as soon as
 * injection runs. This differs from the home injectors, which pass the provider on unresolved.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import home.presenter.OperatePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperateDataFragment_MembersInjector implements MembersInjector<OperateDataFragment> {
  private final Provider<OperatePresenterImpl> presenterProvider;

  public OperateDataFragment_MembersInjector(Provider<OperatePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OperateDataFragment> create(Provider<OperatePresenterImpl> presenterProvider) {
    return new OperateDataFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OperateDataFragment instance) {
    // Null fragments are rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs at injection time, so the presenter exists before any page request.
    instance.presenter = presenterProvider.get();
  }
}
