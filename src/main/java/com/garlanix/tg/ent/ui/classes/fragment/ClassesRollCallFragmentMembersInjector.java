/*
 * Dagger members injector for ClassesRollCallFragment. It copies a TimetableAttendPresenter from
 * its provider into the fragment's presenter field.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.TimetableAttendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassesRollCallFragmentMembersInjector
        implements MembersInjector<ClassesRollCallFragment> {
    private final Provider<TimetableAttendPresenter> presenterProvider;

    public ClassesRollCallFragmentMembersInjector(
            Provider<TimetableAttendPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory wrapping the constructor; each call builds a new injector.
     */
    public static MembersInjector<ClassesRollCallFragment> createInjector(
            Provider<TimetableAttendPresenter> presenterProvider) {
        return new ClassesRollCallFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassesRollCallFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
