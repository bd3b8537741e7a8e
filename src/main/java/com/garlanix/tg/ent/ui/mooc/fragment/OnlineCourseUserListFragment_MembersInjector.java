/*
 * Dagger members injector that sets OnlineCourseUserListFragment's presenter from an
 * OnlineCourseUserPresenter provider kept from construction, after rejecting a null fragment.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.OnlineCourseUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineCourseUserListFragment_MembersInjector implements MembersInjector<OnlineCourseUserListFragment> {
    private final Provider<OnlineCourseUserPresenter> provider;

    public OnlineCourseUserListFragment_MembersInjector(Provider<OnlineCourseUserPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<OnlineCourseUserListFragment> create(Provider<OnlineCourseUserPresenter> provider) {
        return new OnlineCourseUserListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OnlineCourseUserListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This must run before the fragment's setCurrentPage, which calls the presenter without a
        // null check.
        instance.presenter = provider.get();
    }
}
