/*
 * Dagger members injector that fills AddOrEditTimeTableFragment's presenter field from a
 * TimeTablePresenter provider held from construction; create is a static shortcut for the
 * constructor.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import app.mooc.presenter.TimeTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditTimeTableFragment_MembersInjector implements MembersInjector<AddOrEditTimeTableFragment> {
    private final Provider<TimeTablePresenter> provider;

    public AddOrEditTimeTableFragment_MembersInjector(Provider<TimeTablePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<AddOrEditTimeTableFragment> create(Provider<TimeTablePresenter> provider) {
        return new AddOrEditTimeTableFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(AddOrEditTimeTableFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injectMembers call, so the provider's scope decides whether repeated
        // injections share one presenter.
        instance.presenter = provider.get();
    }
}
