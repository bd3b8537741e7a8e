/*
 * Injects a ReplyFragment by assigning presenterProvider.get() straight to its presenter field, so
 * each injectMembers call stores whatever the provider returns at that moment. A null fragment is
 * rejected with a NullPointerException, and create is a static shortcut for the constructor.
 */
package com.garlanix.tg.ent.ui.trends.circle.fragment;

import app.trends.circle.presenter.ConversationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyFragmentMembersInjector implements MembersInjector<ReplyFragment> {
    private final Provider<ConversationPresenter> presenterProvider;
    public ReplyFragmentMembersInjector(Provider<ConversationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReplyFragment> create(Provider<ConversationPresenter> presenterProvider) {
        return new ReplyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReplyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
