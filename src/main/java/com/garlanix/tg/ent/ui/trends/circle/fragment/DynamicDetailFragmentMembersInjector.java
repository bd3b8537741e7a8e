/*
 * Injects a DynamicDetailFragment by handing the fragment and the presenter provider to
 * LazyFragmentInjector.injectPresenter, rather than assigning a field itself. Instances come from
 * create or the constructor, and a null fragment is rejected with a NullPointerException before
 * the provider is used.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import app.trends.circle.presenter.CircleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailFragmentMembersInjector implements MembersInjector<DynamicDetailFragment> {
    private final Provider<CircleDetailPresenter> presenterProvider;
    public DynamicDetailFragmentMembersInjector(Provider<CircleDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DynamicDetailFragment> create(Provider<CircleDetailPresenter> presenterProvider) {
        return new DynamicDetailFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on, so this method never calls get; when a presenter
            // is obtained is left to LazyFragmentInjector.
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
