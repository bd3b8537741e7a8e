/*
 * Dagger factory for SwitchPresenterImpl. get() takes a SurveillanceApi from its provider,
 * constructs the presenter, runs the members injector on it and returns it, so every call makes a
 * new presenter. create is a static wrapper around the constructor for generated components.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SwitchPresenterImpl_Factory implements Factory<SwitchPresenterImpl> {
  private final MembersInjector<SwitchPresenterImpl> switchPresenterImplMembersInjector;
  private final Provider<SurveillanceApi> surveillanceApiProvider;

  public SwitchPresenterImpl_Factory(
      MembersInjector<SwitchPresenterImpl> switchPresenterImplMembersInjector,
      Provider<SurveillanceApi> surveillanceApiProvider) {
    this.switchPresenterImplMembersInjector = switchPresenterImplMembersInjector;
    this.surveillanceApiProvider = surveillanceApiProvider;
  }

  @Override
  public SwitchPresenterImpl get() {
    // Injection follows construction, so the constructor sees only the API argument and none of
    // the injected members.
    return MembersInjectors.injectMembers(
        switchPresenterImplMembersInjector,
        new SwitchPresenterImpl(surveillanceApiProvider.get()));
  }

  public static Factory<SwitchPresenterImpl> create(
      MembersInjector<SwitchPresenterImpl> switchPresenterImplMembersInjector,
      Provider<SurveillanceApi> surveillanceApiProvider) {
    return new SwitchPresenterImpl_Factory(switchPresenterImplMembersInjector, surveillanceApiProvider);
  }
}
