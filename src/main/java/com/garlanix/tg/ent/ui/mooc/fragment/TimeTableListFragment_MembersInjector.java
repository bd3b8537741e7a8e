/*
 * Dagger members injector whose create wraps the given TimeTableDetailPresenter provider in a new
 * instance, and whose injectMembers throws NullPointerException for a null fragment before writing
 * one provider.get() result into the presenter field.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.TimeTableDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TimeTableListFragment's presenter field from the TimeTableDetailPresenter provider.
 */
public final class TimeTableListFragment_MembersInjector implements MembersInjector<TimeTableListFragment> {
    private final Provider<TimeTableDetailPresenter> provider;

    public TimeTableListFragment_MembersInjector(Provider<TimeTableDetailPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TimeTableListFragment> create(Provider<TimeTableDetailPresenter> provider) {
        return new TimeTableListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TimeTableListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fragment's setCurrentPage and sort calls use presenter without null checks, so this
        // must run first.
        instance.presenter = provider.get();
    }
}
