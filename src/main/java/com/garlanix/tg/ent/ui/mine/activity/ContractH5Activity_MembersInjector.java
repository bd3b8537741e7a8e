/*
 * Dagger members injector that fills in the presenter of a ContractH5Activity. The constructor or
 * create keeps a Provider of ContractPresenter, and injectMembers hands the activity and that
 * provider to MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.mine.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import f.f.a.c.k.s.presenter.ContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractH5Activity_MembersInjector implements MembersInjector<ContractH5Activity> {
  private final Provider<ContractPresenter> presenterProvider;

  public ContractH5Activity_MembersInjector(Provider<ContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContractH5Activity> create(
      Provider<ContractPresenter> presenterProvider) {
    return new ContractH5Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContractH5Activity instance) {
    // A null activity is rejected before the provider is passed anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
