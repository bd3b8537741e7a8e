/*
 * Dagger members injector that fills PlaySurveillanceActivity's presenter from a
 * CameraControlPresenterImpl provider, by handing both to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import app.surveillance.presenter.CameraControlPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaySurveillanceActivity_MembersInjector implements MembersInjector<PlaySurveillanceActivity> {
    private final Provider<CameraControlPresenterImpl> provider;

    public PlaySurveillanceActivity_MembersInjector(Provider<CameraControlPresenterImpl> provider) {
        this.provider = provider;
    }

    /**
     * Factory form of the constructor; the provider is kept and queried only when injectMembers
     * runs.
     */
    public static MembersInjector<PlaySurveillanceActivity> create(Provider<CameraControlPresenterImpl> provider) {
        return new PlaySurveillanceActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PlaySurveillanceActivity instance) {
        // A null activity fails at once with a NullPointerException, before the provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPActivityMembersInjector.injectPresenter(instance, this.provider);
        }
    }
}
