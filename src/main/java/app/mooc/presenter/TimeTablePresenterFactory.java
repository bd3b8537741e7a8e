/*
 * Provides TimeTablePresenter instances: get() constructs one from the MoocApi provider and runs
 * the members injector on it before returning.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTablePresenterFactory implements Factory<TimeTablePresenter> {
  private final MembersInjector<TimeTablePresenter> membersInjector;

  /**
   * Queried on every get(), not when the factory is built.
   */
  private final Provider<MoocApi> moocApiProvider;

  public TimeTablePresenterFactory(
      MembersInjector<TimeTablePresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    this.membersInjector = membersInjector;
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public TimeTablePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TimeTablePresenter(moocApiProvider.get()));
  }

  /**
   * Static creator with the same result as the constructor.
   */
  public static Factory<TimeTablePresenter> create(
      MembersInjector<TimeTablePresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    return new TimeTablePresenterFactory(membersInjector, moocApiProvider);
  }
}
