/*
 * Provides LiveUrlPresenter instances, each built with the MoocApi provider's current value and
 * then run through the members injector.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveUrlPresenterFactory implements Factory<LiveUrlPresenter> {
  private final MembersInjector<LiveUrlPresenter> membersInjector;

  private final Provider<MoocApi> moocApiProvider;

  public LiveUrlPresenterFactory(
      MembersInjector<LiveUrlPresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    this.membersInjector = membersInjector;
    this.moocApiProvider = moocApiProvider;
  }

  @Override
  public LiveUrlPresenter get() {
    // A new presenter on every call; the factory keeps no instance.
    return MembersInjectors.injectMembers(
        membersInjector, new LiveUrlPresenter(moocApiProvider.get()));
  }

  /**
   * Static creator with the same result as the constructor.
   */
  public static Factory<LiveUrlPresenter> create(
      MembersInjector<LiveUrlPresenter> membersInjector,
      Provider<MoocApi> moocApiProvider) {
    return new LiveUrlPresenterFactory(membersInjector, moocApiProvider);
  }
}
