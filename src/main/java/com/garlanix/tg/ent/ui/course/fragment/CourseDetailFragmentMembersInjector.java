/*
 * Dagger MembersInjector that fills CourseDetailFragment's presenter field from a
 * CourseDetailPresenter provider by assigning it directly, unlike the injectors here that go
 * through LazyFragmentInjector.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import app.course.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailFragmentMembersInjector implements MembersInjector<CourseDetailFragment> {
    private final Provider<CourseDetailPresenter> presenterProvider;

    public CourseDetailFragmentMembersInjector(Provider<CourseDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseDetailFragment> create(Provider<CourseDetailPresenter> presenterProvider) {
        return new CourseDetailFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() runs once per injectMembers call, so injecting the same fragment twice
            // replaces its presenter with whatever the provider returns next.
            instance.presenter = presenterProvider.get();
        }
    }
}
