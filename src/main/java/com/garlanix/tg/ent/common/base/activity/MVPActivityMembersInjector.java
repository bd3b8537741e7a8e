/*
 * Puts a Provider's presenter into MVPActivity's public presenter field, which initPresenter later
 * attaches. injectMembers rejects a null activity, while the static injectPresenter does the same
 * write without that check.
 */
package com.garlanix.tg.ent.common.base.activity;

import app.core.mvp.MvpPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPActivityMembersInjector<T extends MvpPresenter> implements MembersInjector<MVPActivity<T>> {

    private final Provider<T> presenterProvider;

    public MVPActivityMembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends MvpPresenter> MembersInjector<MVPActivity<T>> create(Provider<T> presenterProvider) {
        return new MVPActivityMembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(MVPActivity<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One get() per injection; whether the presenter is new or shared depends on the provider.
        instance.presenter = presenterProvider.get();
    }

    public static <T extends MvpPresenter> void injectPresenter(MVPActivity<T> instance, Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
