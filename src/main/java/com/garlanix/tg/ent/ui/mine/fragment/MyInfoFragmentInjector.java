/*
 * Dagger members injector for MyInfoFragment, wrapping a Provider of MyInfoPresenter. After
 * rejecting a null fragment, it hands both the fragment and the provider to
 * LazyFragmentInjector.injectPresenter rather than setting the presenter directly.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import f.f.a.c.k.s.presenter.MyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoFragmentInjector implements MembersInjector<MyInfoFragment> {

    private final Provider<MyInfoPresenter> presenterProvider;

    public MyInfoFragmentInjector(Provider<MyInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyInfoFragment> create(Provider<MyInfoPresenter> presenterProvider) {
        return new MyInfoFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyInfoFragment instance) {
        // A null fragment throws NullPointerException before any presenter work takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
