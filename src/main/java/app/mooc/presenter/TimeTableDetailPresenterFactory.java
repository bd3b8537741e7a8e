package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new TimeTableDetailPresenter from the provider's MoocApi and
 * then applies members injection.
 */
public final class TimeTableDetailPresenterFactory implements Factory<TimeTableDetailPresenter> {
  private final MembersInjector<TimeTableDetailPresenter> membersInjector;

  private final Provider<MoocApi> provider;

  public TimeTableDetailPresenterFactory(
      MembersInjector<TimeTableDetailPresenter> membersInjector, Provider<MoocApi> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public TimeTableDetailPresenter get() {
    // The constructor runs before members injection, so injection never sees a half-built
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new TimeTableDetailPresenter(provider.get()));
  }

  public static Factory<TimeTableDetailPresenter> create(
      MembersInjector<TimeTableDetailPresenter> membersInjector, Provider<MoocApi> provider) {
    return new TimeTableDetailPresenterFactory(membersInjector, provider);
  }
}
