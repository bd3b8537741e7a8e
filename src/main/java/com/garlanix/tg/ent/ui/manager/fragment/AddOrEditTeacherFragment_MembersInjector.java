/*
 * Gives an AddOrEditTeacherFragment its TeacherStaffPresenter through Dagger's MembersInjector
 * contract: the provider is kept at construction, and injectMembers passes the fragment and that
 * provider to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.manager.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.teacher.presenter.TeacherStaffPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditTeacherFragment_MembersInjector implements MembersInjector<AddOrEditTeacherFragment> {
    private final Provider<TeacherStaffPresenter> presenterProvider;

    public AddOrEditTeacherFragment_MembersInjector(Provider<TeacherStaffPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddOrEditTeacherFragment> create(Provider<TeacherStaffPresenter> presenterProvider) {
        return new AddOrEditTeacherFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddOrEditTeacherFragment instance) {
        // A null fragment fails at once with NullPointerException, before the provider is used.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        LazyFragmentInjector.injectPresenter(instance, presenterProvider);
    }
}
