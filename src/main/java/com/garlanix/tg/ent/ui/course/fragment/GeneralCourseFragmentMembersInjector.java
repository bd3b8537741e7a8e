/*
 * Dagger MembersInjector for GeneralCourseFragment that keeps a ProductTemplateSavePresenter
 * provider and, for a non-null fragment, passes the fragment and that provider unchanged to
 * LazyFragmentInjector.injectPresenter. No presenter is fetched in this class; obtaining one is
 * left to the helper.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.course.presenter.ProductTemplateSavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralCourseFragmentMembersInjector implements MembersInjector<GeneralCourseFragment> {
    private final Provider<ProductTemplateSavePresenter> presenterProvider;

    public GeneralCourseFragmentMembersInjector(Provider<ProductTemplateSavePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GeneralCourseFragment> create(Provider<ProductTemplateSavePresenter> presenterProvider) {
        return new GeneralCourseFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GeneralCourseFragment instance) {
        // A null fragment fails here before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
