/*
 * Dagger members injector for ClassesCourseListFragment. It assigns a ClassesCoursePresenter taken
 * from its provider straight into the fragment's presenter field.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.ClassesCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassesCourseListFragmentMembersInjector
        implements MembersInjector<ClassesCourseListFragment> {
    private final Provider<ClassesCoursePresenter> presenterProvider;

    public ClassesCourseListFragmentMembersInjector(
            Provider<ClassesCoursePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClassesCourseListFragment> createInjector(
            Provider<ClassesCoursePresenter> presenterProvider) {
        return new ClassesCourseListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassesCourseListFragment instance) {
        // Null input fails with a NullPointerException before any field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on each injection, so whether fragments share a presenter depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
