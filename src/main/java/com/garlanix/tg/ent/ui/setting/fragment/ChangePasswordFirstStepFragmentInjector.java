/*
 * Hands an AccountPresenter provider to the first-step change-password fragment through Dagger's
 * MembersInjector contract. The provider is fixed at construction or by create, and every
 * injectMembers call on one instance passes that same provider on.
 */
package com.garlanix.tg.ent.ui.setting.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import user.presenter.AccountPresenter;

public final class ChangePasswordFirstStepFragmentInjector implements MembersInjector<ChangePasswordFirstStepFragment> {
  private final Provider<AccountPresenter> provider;

  public ChangePasswordFirstStepFragmentInjector(Provider<AccountPresenter> newPresenter) {
    this.provider = newPresenter;
  }

  public static MembersInjector<ChangePasswordFirstStepFragment> create(Provider<AccountPresenter> newPresenter) {
    return new ChangePasswordFirstStepFragmentInjector(newPresenter);
  }

  @Override
  public void injectMembers(ChangePasswordFirstStepFragment fragment) {
    // A null fragment fails at once with a NullPointerException, before the provider is passed to
    // LazyFragmentInjector.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      LazyFragmentInjector.injectPresenter(fragment, this.provider);
    }
  }
}
