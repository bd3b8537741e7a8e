/*
 * Dagger members injector for ClassesStudentManagerFragment. It gives the fragment a
 * ClassStudentPresenter by direct assignment to its presenter field.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import app.classes.presenter.ClassStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassesStudentManagerFragmentMembersInjector
        implements MembersInjector<ClassesStudentManagerFragment> {
    private final Provider<ClassStudentPresenter> presenterProvider;

    public ClassesStudentManagerFragmentMembersInjector(
            Provider<ClassStudentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<ClassesStudentManagerFragment> createInjector(
            Provider<ClassStudentPresenter> presenterProvider) {
        return new ClassesStudentManagerFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassesStudentManagerFragment instance) {
        if (instance == null) {
            // Null input throws before presenterProvider.get() runs, so no presenter is created
            // for it.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection makes one get() call; whether that yields a new presenter depends on how
        // the provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
