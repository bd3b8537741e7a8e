/*
 * Dagger members injector for ClassSignInfoListFragment: create wraps a ClassSignInfoPresenterImpl
 * provider, and each injectMembers call takes a value from that provider and writes it into the
 * fragment's presenter field.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import app.attend.presenter.ClassSignInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassSignInfoListFragmentMembersInjector
        implements MembersInjector<ClassSignInfoListFragment> {
    private final Provider<ClassSignInfoPresenterImpl> presenterProvider;

    public ClassSignInfoListFragmentMembersInjector(
            Provider<ClassSignInfoPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClassSignInfoListFragment> create(
            Provider<ClassSignInfoPresenterImpl> presenterProvider) {
        return new ClassSignInfoListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassSignInfoListFragment instance) {
        // Fails fast with NullPointerException on a null fragment, so the provider is never called
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
