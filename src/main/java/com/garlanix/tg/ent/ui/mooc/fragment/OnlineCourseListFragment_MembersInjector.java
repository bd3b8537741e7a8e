/*
 * Dagger members injector that gives OnlineCourseListFragment an OnlineCourseManagePresenter,
 * taken from the provider stored at construction each time injectMembers runs.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.OnlineCourseManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseListFragment_MembersInjector implements MembersInjector<OnlineCourseListFragment> {
    private final Provider<OnlineCourseManagePresenter> provider;

    public OnlineCourseListFragment_MembersInjector(Provider<OnlineCourseManagePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<OnlineCourseListFragment> create(Provider<OnlineCourseManagePresenter> provider) {
        return new OnlineCourseListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OnlineCourseListFragment instance) {
        // A null fragment is rejected up front with NullPointerException, and the provider is then
        // left unused for that call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
