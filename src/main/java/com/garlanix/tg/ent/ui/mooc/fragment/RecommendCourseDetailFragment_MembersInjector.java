/*
 * Dagger members injector that gives RecommendCourseDetailFragment its CourseDetailPresenter from
 * the stored provider; injectMembers throws NullPointerException for a null fragment.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendCourseDetailFragment_MembersInjector implements MembersInjector<RecommendCourseDetailFragment> {
    private final Provider<CourseDetailPresenter> provider;

    public RecommendCourseDetailFragment_MembersInjector(Provider<CourseDetailPresenter> provider) {
        this.provider = provider;
    }

    /**
     * Static factory equivalent to the public constructor, returning the injector typed as
     * MembersInjector.
     */
    public static MembersInjector<RecommendCourseDetailFragment> create(Provider<CourseDetailPresenter> provider) {
        return new RecommendCourseDetailFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RecommendCourseDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-visible presenter field directly.
        instance.presenter = provider.get();
    }
}
