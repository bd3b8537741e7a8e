/*
 * Dagger members injector for SettingActivity. It keeps a Provider of SettingPresenter from create
 * or the constructor, and injectMembers passes the activity and that provider to the shared
 * MVPActivityMembersInjector.injectPresenter helper.
 */
package com.garlanix.tg.ent.ui.setting.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import user.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingPresenter> provider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> provider) {
        return new SettingActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // A null activity fails here with a NullPointerException and never reaches the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPActivityMembersInjector.injectPresenter(instance, provider);
    }
}
