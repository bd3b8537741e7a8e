/*
 * Builds AccountPresenter instances. Each get() constructs a new presenter with the LoginApi the
 * provider currently yields, then applies the members injector before returning it; create only
 * stores both arguments in a new factory.
 */
package user.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;

  private final Provider<LoginApi> loginApiProvider;

  public AccountPresenterFactory(
      MembersInjector<AccountPresenter> membersInjector, Provider<LoginApi> loginApiProvider) {
    this.membersInjector = membersInjector;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public AccountPresenter get() {
    // Member injection runs after construction, so anything it sets is not available inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new AccountPresenter(loginApiProvider.get()));
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> membersInjector, Provider<LoginApi> loginApiProvider) {
    return new AccountPresenterFactory(membersInjector, loginApiProvider);
  }
}
