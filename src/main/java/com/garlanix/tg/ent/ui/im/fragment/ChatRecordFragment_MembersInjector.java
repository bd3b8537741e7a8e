/*
 * Injects ChatRecordFragment's presenter field, taking a new value from the given Provider on each
 * injectMembers call.
 */
package com.garlanix.tg.ent.ui.im.fragment;

import app.chat.presenter.ChatRecordPresenterImpl;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRecordFragment_MembersInjector implements MembersInjector<ChatRecordFragment> {

    private final Provider<ChatRecordPresenterImpl> provider;

    public ChatRecordFragment_MembersInjector(Provider<ChatRecordPresenterImpl> presenterProvider) {
        this.provider = presenterProvider;
    }

    public static MembersInjector<ChatRecordFragment> create(Provider<ChatRecordPresenterImpl> presenterProvider) {
        return new ChatRecordFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChatRecordFragment instance) {
        // A null target fails at once with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
