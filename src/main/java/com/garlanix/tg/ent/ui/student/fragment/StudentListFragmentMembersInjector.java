/*
 * Gives StudentListFragment its StudentListPresenterImpl for Dagger. create wraps the provider,
 * and injectMembers rejects a null fragment, then assigns the presenter.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import student.presenter.StudentListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentListFragmentMembersInjector implements MembersInjector<StudentListFragment> {
    private final Provider<StudentListPresenterImpl> provider;

    public StudentListFragmentMembersInjector(Provider<StudentListPresenterImpl> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(StudentListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One get() per call, stored in presenter, which setCurrentPage and confirmSelection then
        // use.
        instance.presenter = provider.get();
    }

    public static MembersInjector<StudentListFragment> create(Provider<StudentListPresenterImpl> provider) {
        return new StudentListFragmentMembersInjector(provider);
    }
}
