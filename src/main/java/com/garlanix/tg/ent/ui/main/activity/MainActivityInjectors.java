/*
 * Dagger members injector for MainActivity. The constructor or create keeps the UpdatePresenter
 * provider, and injectMembers passes the activity and that provider to
 * MVPActivityMembersInjector.injectPresenter. A null activity throws NullPointerException first.
 */
package com.garlanix.tg.ent.ui.main.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import f.f.a.c.k.update.presenter.UpdatePresenter;

/**
 * Injects the UpdatePresenter into MainActivity.
 */
public final class MainActivityInjectors implements MembersInjector<MainActivity> {
    private final Provider<UpdatePresenter> presenterProvider;

    public MainActivityInjectors(Provider<UpdatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<UpdatePresenter> presenterProvider) {
        return new MainActivityInjectors(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
