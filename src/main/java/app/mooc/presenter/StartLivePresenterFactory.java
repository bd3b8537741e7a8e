/*
 * Dagger factory for StartLivePresenter. On each get call it builds a new presenter from the
 * MoocApi supplied by the Provider and applies the MembersInjector before returning it.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartLivePresenterFactory implements Factory<StartLivePresenter> {
  private final MembersInjector<StartLivePresenter> membersInjector;

  private final Provider<MoocApi> provider;

  public StartLivePresenterFactory(
      MembersInjector<StartLivePresenter> membersInjector, Provider<MoocApi> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public StartLivePresenter get() {
    // Construction comes before member injection, so the MoocApi field is already set.
    return MembersInjectors.injectMembers(
        membersInjector, new StartLivePresenter(provider.get()));
  }

  /**
   * Static way to build this factory, equivalent to the public constructor.
   */
  public static Factory<StartLivePresenter> create(
      MembersInjector<StartLivePresenter> membersInjector, Provider<MoocApi> provider) {
    return new StartLivePresenterFactory(membersInjector, provider);
  }
}
