/*
 * Dagger members injector for AddOrEditOnlineCourseFragment: the constructor or create stores a
 * CoursePresenter provider. injectMembers throws NullPointerException for a null fragment, then
 * passes the fragment and the provider to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.mooc.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditOnlineCourseFragment_MembersInjector implements MembersInjector<AddOrEditOnlineCourseFragment> {
    private final Provider<CoursePresenter> provider;

    public AddOrEditOnlineCourseFragment_MembersInjector(Provider<CoursePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<AddOrEditOnlineCourseFragment> create(Provider<CoursePresenter> provider) {
        return new AddOrEditOnlineCourseFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(AddOrEditOnlineCourseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed, not a presenter, so injectPresenter decides when get() is
        // called.
        LazyFragmentInjector.injectPresenter(instance, provider);
    }
}
