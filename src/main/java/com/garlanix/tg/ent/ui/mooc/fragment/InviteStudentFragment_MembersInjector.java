/*
 * Dagger members injector that assigns InviteStudentFragment's presenter from the
 * InviteStudentPresenter provider given to the constructor or to create.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.InviteStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteStudentFragment_MembersInjector implements MembersInjector<InviteStudentFragment> {
    private final Provider<InviteStudentPresenter> provider;

    public InviteStudentFragment_MembersInjector(Provider<InviteStudentPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<InviteStudentFragment> create(Provider<InviteStudentPresenter> provider) {
        return new InviteStudentFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(InviteStudentFragment instance) {
        // A null fragment fails at once with NullPointerException, before the provider is touched,
        // so no presenter is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
