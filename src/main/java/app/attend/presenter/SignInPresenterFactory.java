/*
 * Dagger factory that builds a new SignInPresenter on each get() call. It first passes in the
 * AttendApi from the provider through the constructor. It then runs the members injector on the
 * new instance.
 */
package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInPresenterFactory implements Factory<SignInPresenter> {
  private final MembersInjector<SignInPresenter> membersInjector;

  private final Provider<AttendApi> attendApiProvider;

  public SignInPresenterFactory(MembersInjector<SignInPresenter> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    this.membersInjector = membersInjector;
    this.attendApiProvider = attendApiProvider;
  }

  @Override
  public SignInPresenter get() {
    // The constructor must run before member injection, because injectMembers needs the finished
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new SignInPresenter(attendApiProvider.get()));
  }

  public static Factory<SignInPresenter> create(MembersInjector<SignInPresenter> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    return new SignInPresenterFactory(membersInjector, attendApiProvider);
  }
}
