/*
 * Dagger members injector that sets RecommendCourseListFragment's presenter from a
 * RecommendCoursePresenter provider stored at construction.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.RecommendCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendCourseListFragment_MembersInjector implements MembersInjector<RecommendCourseListFragment> {
    private final Provider<RecommendCoursePresenter> provider;

    public RecommendCourseListFragment_MembersInjector(Provider<RecommendCoursePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RecommendCourseListFragment> create(Provider<RecommendCoursePresenter> provider) {
        return new RecommendCourseListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RecommendCourseListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Must finish before the fragment's setCurrentPage, which calls presenter unchecked; only
        // the switch listener in that fragment checks presenter for null.
        instance.presenter = provider.get();
    }
}
