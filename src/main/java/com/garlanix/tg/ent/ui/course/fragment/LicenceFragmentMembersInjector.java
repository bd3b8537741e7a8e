/*
 * Dagger MembersInjector for LicenceFragment: it stores a LicenceUploadPresenter provider and, for
 * a non-null fragment, delegates to LazyFragmentInjector.injectPresenter with that provider
 * instead of calling get() itself, so when the presenter is obtained is decided by the helper.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.course.presenter.LicenceUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicenceFragmentMembersInjector implements MembersInjector<LicenceFragment> {
    private final Provider<LicenceUploadPresenter> presenterProvider;

    public LicenceFragmentMembersInjector(Provider<LicenceUploadPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LicenceFragment> create(Provider<LicenceUploadPresenter> presenterProvider) {
        return new LicenceFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LicenceFragment instance) {
        // Null is rejected with a NullPointerException before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
