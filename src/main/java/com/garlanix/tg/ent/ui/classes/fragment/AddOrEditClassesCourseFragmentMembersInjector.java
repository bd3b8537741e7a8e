/*
 * Dagger members injector for AddOrEditClassesCourseFragment. It does not set a field itself: it
 * passes the fragment and the ClassesInfoPresenter provider, unresolved, to
 * LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.classes.presenter.ClassesInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditClassesCourseFragmentMembersInjector
        implements MembersInjector<AddOrEditClassesCourseFragment> {
    private final Provider<ClassesInfoPresenter> presenterProvider;

    public AddOrEditClassesCourseFragmentMembersInjector(
            Provider<ClassesInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as the constructor; each call returns a new injector
     * around the given provider.
     */
    public static MembersInjector<AddOrEditClassesCourseFragment> createInjector(
            Provider<ClassesInfoPresenter> presenterProvider) {
        return new AddOrEditClassesCourseFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddOrEditClassesCourseFragment instance) {
        // A null fragment fails here with a descriptive NullPointerException before the shared
        // helper is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, presenterProvider);
    }
}
