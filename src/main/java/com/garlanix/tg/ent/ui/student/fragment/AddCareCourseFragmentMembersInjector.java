/*
 * Gives AddCareCourseFragment its presenter for Dagger. create wraps a CareCoursePresenterImpl
 * provider, and injectMembers rejects a null fragment before passing the fragment and the provider
 * to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import student.presenter.CareCoursePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCareCourseFragmentMembersInjector implements MembersInjector<AddCareCourseFragment> {
    private final Provider<CareCoursePresenterImpl> provider;

    public AddCareCourseFragmentMembersInjector(Provider<CareCoursePresenterImpl> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(AddCareCourseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This passes the provider itself rather than a presenter from get(), so
        // LazyFragmentInjector decides when a presenter is obtained.
        LazyFragmentInjector.injectPresenter(instance, provider);
    }

    public static MembersInjector<AddCareCourseFragment> create(Provider<CareCoursePresenterImpl> provider) {
        return new AddCareCourseFragmentMembersInjector(provider);
    }
}
