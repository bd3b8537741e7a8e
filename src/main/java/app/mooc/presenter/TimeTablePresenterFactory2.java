package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new TimeTablePresenter2 from the provider's MoocApi and
 * then applies members injection.
 */
public final class TimeTablePresenterFactory2 implements Factory<TimeTablePresenter2> {
  private final MembersInjector<TimeTablePresenter2> membersInjector;

  private final Provider<MoocApi> provider;

  public TimeTablePresenterFactory2(
      MembersInjector<TimeTablePresenter2> membersInjector, Provider<MoocApi> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public TimeTablePresenter2 get() {
    // The constructor runs before members injection, so injection never sees a half-built
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new TimeTablePresenter2(provider.get()));
  }

  public static Factory<TimeTablePresenter2> create(
      MembersInjector<TimeTablePresenter2> membersInjector, Provider<MoocApi> provider) {
    return new TimeTablePresenterFactory2(membersInjector, provider);
  }
}
