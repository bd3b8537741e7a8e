/*
 * Gives StudentGroupListFragment its presenter for Dagger. create wraps a
 * StudentGroupPresenterImpl provider, and injectMembers rejects a null fragment, then assigns the
 * presenter directly.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import student.presenter.StudentGroupPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentGroupListFragmentMembersInjector implements MembersInjector<StudentGroupListFragment> {
    private final Provider<StudentGroupPresenterImpl> provider;

    public StudentGroupListFragmentMembersInjector(Provider<StudentGroupPresenterImpl> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(StudentGroupListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is fetched at injection time, one get() per call, and stored in a field
        // this package must be able to reach.
        instance.presenter = provider.get();
    }

    public static MembersInjector<StudentGroupListFragment> create(Provider<StudentGroupPresenterImpl> provider) {
        return new StudentGroupListFragmentMembersInjector(provider);
    }
}
