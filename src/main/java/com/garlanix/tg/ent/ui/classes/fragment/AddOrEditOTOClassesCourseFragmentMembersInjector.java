/*
 * Dagger members injector for AddOrEditOTOClassesCourseFragment that supplies an
 * OtoClassesPresenter. Like its sibling injectors, it hands the provider itself, not a resolved
 * presenter, to LazyFragmentInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.classes.presenter.OtoClassesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditOTOClassesCourseFragmentMembersInjector
        implements MembersInjector<AddOrEditOTOClassesCourseFragment> {
    private final Provider<OtoClassesPresenter> presenterProvider;

    public AddOrEditOTOClassesCourseFragmentMembersInjector(
            Provider<OtoClassesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor; no injector instance is shared between
     * calls.
     */
    public static MembersInjector<AddOrEditOTOClassesCourseFragment> createInjector(
            Provider<OtoClassesPresenter> presenterProvider) {
        return new AddOrEditOTOClassesCourseFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddOrEditOTOClassesCourseFragment instance) {
        // Rejects a null fragment up front, so LazyFragmentInjector never receives one.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LazyFragmentInjector.injectPresenter(instance, presenterProvider);
    }
}
