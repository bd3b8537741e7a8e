/*
 * Injects a CheckRecordFragment's presenter: create wraps a presenter provider in an injector, and
 * injectMembers passes the fragment and that provider to LazyFragmentInjector.injectPresenter. A
 * null fragment is rejected with a NullPointerException before anything is assigned.
 */
package com.garlanix.tg.ent.ui.children.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import pritedex.presenter.PriteDexPresenter;

public final class CheckRecordFragment_MembersInjector implements MembersInjector<CheckRecordFragment> {
    private final Provider<PriteDexPresenter> presenterProvider;

    public CheckRecordFragment_MembersInjector(Provider<PriteDexPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CheckRecordFragment> create(Provider<PriteDexPresenter> presenterProvider) {
        return new CheckRecordFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CheckRecordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on, not a presenter from it, so when get() is called
            // is up to LazyFragmentInjector.
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
