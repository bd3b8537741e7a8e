/*
 * Gives CourseListFragment its presenter for Dagger. create wraps a CoursePresenterImpl provider,
 * and injectMembers rejects a null fragment, then assigns the presenter directly.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import student.presenter.CoursePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListFragmentMembersInjector implements MembersInjector<CourseListFragment> {
    private final Provider<CoursePresenterImpl> provider;

    public CourseListFragmentMembersInjector(Provider<CoursePresenterImpl> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(CourseListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call to injectMembers calls get() once and writes the result into the fragment's
        // presenter field, so that field must be visible from this package.
        instance.presenter = provider.get();
    }

    public static MembersInjector<CourseListFragment> create(Provider<CoursePresenterImpl> provider) {
        return new CourseListFragmentMembersInjector(provider);
    }
}
