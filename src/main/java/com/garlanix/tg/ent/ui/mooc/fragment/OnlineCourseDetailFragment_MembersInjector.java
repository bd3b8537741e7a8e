/*
 * Dagger members injector that sets OnlineCourseDetailFragment's presenter to the result of the
 * stored OnlineCourseDetailPresenter provider; create wraps the provider in a new injector.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.OnlineCourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseDetailFragment_MembersInjector implements MembersInjector<OnlineCourseDetailFragment> {
    private final Provider<OnlineCourseDetailPresenter> provider;

    public OnlineCourseDetailFragment_MembersInjector(Provider<OnlineCourseDetailPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<OnlineCourseDetailFragment> create(Provider<OnlineCourseDetailPresenter> provider) {
        return new OnlineCourseDetailFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OnlineCourseDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This class writes the field directly, so presenter must stay visible within this
        // package.
        instance.presenter = provider.get();
    }
}
