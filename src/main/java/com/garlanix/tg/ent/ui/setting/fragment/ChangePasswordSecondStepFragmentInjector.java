/*
 * Hands an AccountPresenter provider to the second-step change-password fragment through Dagger's
 * MembersInjector contract. The provider is fixed at construction or by create, and every
 * injectMembers call on one instance passes that same provider on.
 */
package com.garlanix.tg.ent.ui.setting.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import user.presenter.AccountPresenter;

public final class ChangePasswordSecondStepFragmentInjector implements MembersInjector<ChangePasswordSecondStepFragment> {
  private final Provider<AccountPresenter> provider;

  public ChangePasswordSecondStepFragmentInjector(Provider<AccountPresenter> newPresenter) {
    this.provider = newPresenter;
  }

  public static MembersInjector<ChangePasswordSecondStepFragment> create(Provider<AccountPresenter> newPresenter) {
    return new ChangePasswordSecondStepFragmentInjector(newPresenter);
  }

  @Override
  public void injectMembers(ChangePasswordSecondStepFragment fragment) {
    // A null fragment fails at once with a NullPointerException, before the provider is passed to
    // LazyFragmentInjector.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      LazyFragmentInjector.injectPresenter(fragment, this.provider);
    }
  }
}
