/*
 * Dagger MembersInjector for VipCourseFragment that holds a ProductTemplateSavePresenter provider
 * and, once the fragment is known to be non-null, hands both to
 * LazyFragmentInjector.injectPresenter. The provider is passed on as is, so any call to get()
 * happens inside that helper, not here.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.course.presenter.ProductTemplateSavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCourseFragmentMembersInjector implements MembersInjector<VipCourseFragment> {
    private final Provider<ProductTemplateSavePresenter> presenterProvider;

    public VipCourseFragmentMembersInjector(Provider<ProductTemplateSavePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VipCourseFragment> create(Provider<ProductTemplateSavePresenter> presenterProvider) {
        return new VipCourseFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VipCourseFragment instance) {
        // A null fragment throws before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
