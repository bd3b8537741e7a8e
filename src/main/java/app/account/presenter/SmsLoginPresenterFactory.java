/*
 * Dagger factory for SmsLoginPresenterImpl: get() takes a LoginApi from its provider for the
 * constructor, then runs the members injector on the new instance and returns it.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsLoginPresenterFactory implements Factory<SmsLoginPresenterImpl> {
    private final MembersInjector<SmsLoginPresenterImpl> smsLoginPresenterImplMembersInjector;
    private final Provider<LoginApi> loginApiProvider;

    public SmsLoginPresenterFactory(
    MembersInjector<SmsLoginPresenterImpl> smsLoginPresenterImplMembersInjector,
    Provider<LoginApi> loginApiProvider) {
        this.smsLoginPresenterImplMembersInjector = smsLoginPresenterImplMembersInjector;
        this.loginApiProvider = loginApiProvider;
    }

    @Override
    public SmsLoginPresenterImpl get() {
        // The constructor runs before members are injected, so injected fields are still unset
        // inside it; each call builds a new presenter.
        return MembersInjectors.injectMembers(smsLoginPresenterImplMembersInjector, new SmsLoginPresenterImpl(loginApiProvider.get()));
    }

    /**
     * Only wraps both arguments; neither is used until get() runs.
     */
    public static Factory<SmsLoginPresenterImpl> create(
    MembersInjector<SmsLoginPresenterImpl> smsLoginPresenterImplMembersInjector,
    Provider<LoginApi> loginApiProvider) {
        return new SmsLoginPresenterFactory(smsLoginPresenterImplMembersInjector, loginApiProvider);
    }
}
