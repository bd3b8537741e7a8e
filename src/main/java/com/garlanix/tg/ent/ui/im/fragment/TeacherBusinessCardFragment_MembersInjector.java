/*
 * Injects TeacherBusinessCardFragment's presenter field, taking a new value from the given
 * Provider each time injectMembers runs. The fragment's initParams triggers injection through
 * createComponent().inject.
 */
package com.garlanix.tg.ent.ui.im.fragment;

import app.chat.presenter.ContactListPresenterImpl;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherBusinessCardFragment_MembersInjector implements MembersInjector<TeacherBusinessCardFragment> {

    private final Provider<ContactListPresenterImpl> provider;

    public TeacherBusinessCardFragment_MembersInjector(Provider<ContactListPresenterImpl> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static MembersInjector<TeacherBusinessCardFragment> create(Provider<ContactListPresenterImpl> presenterProvider) {
        return new TeacherBusinessCardFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherBusinessCardFragment instance) {
        // A null target fails at once with a NullPointerException instead of being ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
