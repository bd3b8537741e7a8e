/*
 * Dagger members injector for AddQuestionFragment, holding a Provider of QuestionPresenter that is
 * supplied through the constructor or create. injectMembers rejects a null fragment. Otherwise it
 * passes the fragment and the provider to LazyFragmentInjector.injectPresenter instead of
 * assigning the presenter field itself.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import com.garlanix.tg.ent.common.base.fragment.LazyFragmentInjector;

import f.f.a.c.k.s.presenter.QuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddQuestionFragmentInjector implements MembersInjector<AddQuestionFragment> {

    private final Provider<QuestionPresenter> presenterProvider;

    public AddQuestionFragmentInjector(Provider<QuestionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddQuestionFragment> create(Provider<QuestionPresenter> presenterProvider) {
        return new AddQuestionFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddQuestionFragment instance) {
        // A null fragment fails at once with a NullPointerException, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            LazyFragmentInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
