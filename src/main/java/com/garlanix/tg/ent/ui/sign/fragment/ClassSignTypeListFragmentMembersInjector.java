/*
 * Dagger members injector for ClassSignTypeListFragment that sets its presenter field to whatever
 * the SignInPresenter provider returns on each injectMembers call; create and the constructor only
 * store the provider.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import app.attend.presenter.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassSignTypeListFragmentMembersInjector
        implements MembersInjector<ClassSignTypeListFragment> {
    private final Provider<SignInPresenter> presenterProvider;

    public ClassSignTypeListFragmentMembersInjector(Provider<SignInPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClassSignTypeListFragment> create(
            Provider<SignInPresenter> presenterProvider) {
        return new ClassSignTypeListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassSignTypeListFragment instance) {
        // A null target is refused with NullPointerException before any presenter is obtained.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
