package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.ClassesTimeTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ClassesTimeTablePresenter on ClassesDetailFragment, assigning whatever
 * presenterProvider.get() returns on each call.
 */
public final class ClassesDetailFragmentMembersInjector
        implements MembersInjector<ClassesDetailFragment> {
    private final Provider<ClassesTimeTablePresenter> presenterProvider;

    public ClassesDetailFragmentMembersInjector(
            Provider<ClassesTimeTablePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClassesDetailFragment> createInjector(
            Provider<ClassesTimeTablePresenter> presenterProvider) {
        return new ClassesDetailFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassesDetailFragment instance) {
        // A null fragment is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
