/*
 * Dagger members injector for UserChatRecordActivity. The constructor or create keeps a provider
 * of ChatRecordPresenterImpl, and injectMembers passes the activity and that provider to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.im.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.chat.presenter.ChatRecordPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a ChatRecordPresenterImpl from the provider into the activity.
 */
public final class UserChatRecordActivity_MembersInjector implements MembersInjector<UserChatRecordActivity> {
    private final Provider<ChatRecordPresenterImpl> provider;

    public UserChatRecordActivity_MembersInjector(Provider<ChatRecordPresenterImpl> provider) {
        this.provider = provider;
    }

    public static MembersInjector<UserChatRecordActivity> create(Provider<ChatRecordPresenterImpl> provider) {
        return new UserChatRecordActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(UserChatRecordActivity instance) {
        // A null activity throws NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPActivityMembersInjector.injectPresenter(instance, this.provider);
        }
    }
}
