/*
 * Dagger members injector for the guide activity. It keeps a StorePresenter provider, and each
 * injectMembers call refuses a null activity, then hands the activity and the provider to
 * MVPActivityMembersInjector.injectPresenter.
 */
package com.garlanix.tg.ent.ui.register.activity;

import com.garlanix.tg.ent.common.base.activity.MVPActivityMembersInjector;

import javax.inject.Provider;

import app.account.presenter.StorePresenter;
import dagger.MembersInjector;

/**
 * Injects the account-type StorePresenter into RegisterGuideActivity.
 */
public final class RegisterGuideActivityInjector implements MembersInjector<RegisterGuideActivity> {
    /**
     * The provider itself, not a presenter, is what injectPresenter receives.
     */
    private final Provider<StorePresenter> presenterProvider;

    public RegisterGuideActivityInjector(Provider<StorePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterGuideActivity> create(Provider<StorePresenter> presenterProvider) {
        return new RegisterGuideActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterGuideActivity instance) {
        // A null activity raises NullPointerException before injectPresenter is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
