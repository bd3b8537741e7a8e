/*
 * Dagger MembersInjector that gives CourseProductListFragment its CourseListPresenter by writing
 * the inherited presenter field directly, after rejecting a null fragment with a
 * NullPointerException.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import app.course.presenter.CourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseProductListFragmentMembersInjector implements MembersInjector<CourseProductListFragment> {
    private final Provider<CourseListPresenter> presenterProvider;

    public CourseProductListFragmentMembersInjector(Provider<CourseListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseProductListFragment> create(Provider<CourseListPresenter> presenterProvider) {
        return new CourseProductListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseProductListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // One get() per injection; the fragment's delete dialog checks presenter for null, but
            // its other handlers do not, so they need this to have run first.
            instance.presenter = presenterProvider.get();
        }
    }
}
