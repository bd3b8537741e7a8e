package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import injection.InstanceInjector;

import javax.inject.Provider;

/**
 * Builds SignInPresenter from the AttendApi provider, then hands the new instance to the members
 * injector.
 */
public final class SignInPresenterFactory implements Factory<SignInPresenter> {
  private final InstanceInjector<SignInPresenter> membersInjector;

  private final Provider<AttendApi> attendApiProvider;

  public SignInPresenterFactory(InstanceInjector<SignInPresenter> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    this.membersInjector = membersInjector;
    this.attendApiProvider = attendApiProvider;
  }

  @Override
  public SignInPresenter get() {
    // Each get() makes a new presenter and takes a fresh AttendApi from the provider. No instance
    // is cached here.
    return MembersInjectors.a(membersInjector, new SignInPresenter(attendApiProvider.get()));
  }

  public static Factory<SignInPresenter> create(InstanceInjector<SignInPresenter> membersInjector,
      Provider<AttendApi> attendApiProvider) {
    return new SignInPresenterFactory(membersInjector, attendApiProvider);
  }
}
