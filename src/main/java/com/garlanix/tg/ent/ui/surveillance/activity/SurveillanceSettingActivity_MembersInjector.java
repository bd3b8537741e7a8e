/*
 * Dagger members injector that fills SurveillanceSettingActivity's presenter from a
 * SwitchPresenterImpl provider, by handing both to MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.surveillance.presenter.SwitchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveillanceSettingActivity_MembersInjector implements MembersInjector<SurveillanceSettingActivity> {
    private final Provider<SwitchPresenterImpl> provider;

    public SurveillanceSettingActivity_MembersInjector(Provider<SwitchPresenterImpl> provider) {
        this.provider = provider;
    }

    /**
     * Factory form of the constructor; the provider is kept and queried only when injectMembers
     * runs.
     */
    public static MembersInjector<SurveillanceSettingActivity> create(Provider<SwitchPresenterImpl> provider) {
        return new SurveillanceSettingActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SurveillanceSettingActivity instance) {
        // A null activity fails at once with a NullPointerException, before the provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPActivityMembersInjector.injectPresenter(instance, this.provider);
        }
    }
}
