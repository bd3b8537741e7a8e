/*
 * Supplies SelectChildFragment's presenter: it keeps a ChildPresenter provider and, in
 * injectMembers, hands the fragment and provider to LazyFragmentInjector.injectPresenter, which
 * fills the presenter that initChildViews later uses.
 */
package com.garlanix.tg.ent.ui.trends.elrinix.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.elrinix.presenter.ChildPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectChildFragment_MembersInjector implements MembersInjector<SelectChildFragment> {
    private final Provider<ChildPresenter> presenterProvider;

    public SelectChildFragment_MembersInjector(Provider<ChildPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectChildFragment> create(Provider<ChildPresenter> presenterProvider) {
        return new SelectChildFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectChildFragment instance) {
        // A null fragment is rejected before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
