package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.OtoClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field. Each injectMembers call takes a fresh value from provider.get().
 */
public final class ClassesDetailFragmentMembersInjector2
        implements MembersInjector<ClassesDetailFragment2> {
    private final Provider<OtoClassPresenter> provider;

    public ClassesDetailFragmentMembersInjector2(Provider<OtoClassPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ClassesDetailFragment2> create(
            Provider<OtoClassPresenter> provider) {
        return new ClassesDetailFragmentMembersInjector2(provider);
    }

    @Override
    public void injectMembers(ClassesDetailFragment2 instance) {
        // A null target is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
