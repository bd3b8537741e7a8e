/*
 * Builds a LoginPresenter for Dagger. It pulls the login API and the session manager from their
 * providers, then runs members injection on the new instance.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.session.SessionManager;

/**
 * Dagger factory for LoginPresenter that takes LoginApi and SessionManager from providers.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<SessionManager> dataProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector,
        Provider<LoginApi> loginApiProvider, Provider<SessionManager> dataProvider) {
        this.membersInjector = membersInjector;
        this.loginApiProvider = loginApiProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each call makes a fresh presenter and calls get on both providers again, so whether
        // instances are shared depends on those providers. Members injection runs after the
        // constructor, so injected members can rely on the constructor fields being set.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(loginApiProvider.get(), dataProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<LoginApi> loginApiProvider,
                                                                 Provider<SessionManager> dataProvider) {
        return new LoginPresenterFactory(membersInjector, loginApiProvider, dataProvider);
    }
}
