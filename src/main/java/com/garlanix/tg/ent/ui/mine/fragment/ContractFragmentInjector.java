/*
 * Dagger members injector for ContractFragment. It wraps a Provider of ContractPresenter, and
 * injectMembers first rejects a null fragment, then writes a presenter from the provider directly
 * into the fragment's presenter field.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import f.f.a.c.k.s.presenter.ContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractFragmentInjector implements MembersInjector<ContractFragment> {

    private final Provider<ContractPresenter> presenterProvider;

    public ContractFragmentInjector(Provider<ContractPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ContractFragment> create(Provider<ContractPresenter> presenterProvider) {
        return new ContractFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ContractFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called on every injection, so whether two fragments share one presenter
            // depends on the provider's scope.
            instance.presenter = presenterProvider.get();
        }
    }
}
