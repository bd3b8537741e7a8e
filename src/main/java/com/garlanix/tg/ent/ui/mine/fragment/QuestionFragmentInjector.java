/*
 * Dagger members injector for QuestionFragment, built through create or the constructor around a
 * Provider of QuestionListPresenter. injectMembers throws on a null fragment. Otherwise it
 * delegates the presenter injection to LazyFragmentInjector.injectPresenter, passing it the
 * provider rather than a ready presenter.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import f.f.a.c.k.s.presenter.QuestionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragmentInjector implements MembersInjector<QuestionFragment> {

    private final Provider<QuestionListPresenter> presenterProvider;

    public QuestionFragmentInjector(Provider<QuestionListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuestionFragment> create(Provider<QuestionListPresenter> presenterProvider) {
        return new QuestionFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QuestionFragment instance) {
        // A null fragment throws NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
