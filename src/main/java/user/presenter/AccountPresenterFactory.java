package user.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import g.g_2;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final g_2<AccountPresenter> membersInjector;

  private final Provider<LoginApi> loginApiProvider;

  public AccountPresenterFactory(
      g_2<AccountPresenter> membersInjector, Provider<LoginApi> loginApiProvider) {
    this.membersInjector = membersInjector;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public AccountPresenter get() {
    return MembersInjectors.a(
        membersInjector, new AccountPresenter(loginApiProvider.get()));
  }

  public static Factory<AccountPresenter> create(
      g_2<AccountPresenter> membersInjector, Provider<LoginApi> loginApiProvider) {
    return new AccountPresenterFactory(membersInjector, loginApiProvider);
  }
}
