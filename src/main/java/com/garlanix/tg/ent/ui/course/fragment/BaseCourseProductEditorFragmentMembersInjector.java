/*
 * Dagger MembersInjector for BaseCourseProductEditorFragment: the constructor or create captures a
 * ProductTemplateSavePresenter provider, and injectMembers forwards the fragment together with
 * that provider to LazyFragmentInjector.injectPresenter. The provider object itself is handed on,
 * not a presenter, so whether and when get() runs is left to LazyFragmentInjector.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.course.presenter.ProductTemplateSavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCourseProductEditorFragmentMembersInjector implements MembersInjector<BaseCourseProductEditorFragment> {
    private final Provider<ProductTemplateSavePresenter> presenterProvider;

    public BaseCourseProductEditorFragmentMembersInjector(Provider<ProductTemplateSavePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BaseCourseProductEditorFragment> create(Provider<ProductTemplateSavePresenter> presenterProvider) {
        return new BaseCourseProductEditorFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BaseCourseProductEditorFragment instance) {
        // A null target is rejected before the provider is ever touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
