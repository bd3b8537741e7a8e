/*
 * Dagger factory that builds a PasswordLoginPresenterImpl on each get call. It pulls a LoginApi
 * and a SessionManager from their providers and passes them to the constructor. It then runs the
 * members injector on the new object before returning it.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.session.SessionManager;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginPresenterFactory implements Factory<PasswordLoginPresenterImpl> {
    /**
     * Runs field and method injection on each instance once its constructor returns.
     */
    private final MembersInjector<PasswordLoginPresenterImpl> passwordLoginPresenterImplMembersInjector;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<SessionManager> userInfoManagerProvider;

    public PasswordLoginPresenterFactory(
    MembersInjector<PasswordLoginPresenterImpl> passwordLoginPresenterImplMembersInjector,
    Provider<LoginApi> loginApiProvider,
    Provider<SessionManager> userInfoManagerProvider) {
        this.passwordLoginPresenterImplMembersInjector = passwordLoginPresenterImplMembersInjector;
        this.loginApiProvider = loginApiProvider;
        this.userInfoManagerProvider = userInfoManagerProvider;
    }

    @Override
    public PasswordLoginPresenterImpl get() {
        // The providers are queried on every call, so each presenter gets whatever instances they
        // supply at that moment.
        return MembersInjectors.injectMembers(passwordLoginPresenterImplMembersInjector, new PasswordLoginPresenterImpl(loginApiProvider.get(), userInfoManagerProvider.get()));
    }

    /**
     * Static entry point that wraps the three arguments in a new factory.
     */
    public static Factory<PasswordLoginPresenterImpl> create(
    MembersInjector<PasswordLoginPresenterImpl> passwordLoginPresenterImplMembersInjector,
    Provider<LoginApi> loginApiProvider,
    Provider<SessionManager> userInfoManagerProvider) {
        return new PasswordLoginPresenterFactory(passwordLoginPresenterImplMembersInjector, loginApiProvider, userInfoManagerProvider);
    }
}
