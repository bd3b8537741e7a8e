/*
 * Gives AddStudentInfoFragment its presenter for Dagger. create wraps a StudentInfoPresenterImpl
 * provider, and injectMembers rejects a null fragment before passing the fragment and the provider
 * to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import student.presenter.StudentInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStudentInfoFragmentMembersInjector implements MembersInjector<AddStudentInfoFragment> {
    private final Provider<StudentInfoPresenterImpl> provider;

    public AddStudentInfoFragmentMembersInjector(Provider<StudentInfoPresenterImpl> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(AddStudentInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This passes the provider unresolved, so LazyFragmentInjector decides when a presenter is
        // obtained.
        LazyFragmentInjector.injectPresenter(instance, provider);
    }

    public static MembersInjector<AddStudentInfoFragment> create(Provider<StudentInfoPresenterImpl> provider) {
        return new AddStudentInfoFragmentMembersInjector(provider);
    }
}
