/*
 * Dagger factory for RegisterPresenterImpl. Each get call takes values from the LoginApi and
 * SessionManager providers, constructs the presenter with them, then applies the members injector
 * before returning it.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.session.SessionManager;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenterImpl> {
    /**
     * Injects fields and methods declared on the presenter and its supertypes after the
     * constructor runs.
     */
    private final MembersInjector<RegisterPresenterImpl> registerPresenterImplMembersInjector;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<SessionManager> userInfoManagerProvider;

    public RegisterPresenterFactory(
    MembersInjector<RegisterPresenterImpl> registerPresenterImplMembersInjector,
    Provider<LoginApi> loginApiProvider,
    Provider<SessionManager> userInfoManagerProvider) {
        this.registerPresenterImplMembersInjector = registerPresenterImplMembersInjector;
        this.loginApiProvider = loginApiProvider;
        this.userInfoManagerProvider = userInfoManagerProvider;
    }

    @Override
    public RegisterPresenterImpl get() {
        // A new presenter is built on every call; no instance is cached here.
        return MembersInjectors.injectMembers(registerPresenterImplMembersInjector, new RegisterPresenterImpl(loginApiProvider.get(), userInfoManagerProvider.get()));
    }

    /**
     * Convenience creator that forwards its three arguments to the constructor unchanged.
     */
    public static Factory<RegisterPresenterImpl> create(
    MembersInjector<RegisterPresenterImpl> registerPresenterImplMembersInjector,
    Provider<LoginApi> loginApiProvider,
    Provider<SessionManager> userInfoManagerProvider) {
        return new RegisterPresenterFactory(registerPresenterImplMembersInjector, loginApiProvider, userInfoManagerProvider);
    }
}
