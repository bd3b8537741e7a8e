/*
 * Supplies DailyPresenter instances for Dagger. Each get() creates a presenter with the DynamicApi
 * from the provider and runs the members injector over it.
 */
package app.trends.circle.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DailyPresenterFactory implements Factory<DailyPresenter> {
  private final dagger.MembersInjector<DailyPresenter> membersInjector;

  private final Provider<DynamicApi> dynamicApiProvider;

  public DailyPresenterFactory(
      dagger.MembersInjector<DailyPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    this.membersInjector = membersInjector;
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public DailyPresenter get() {
    // The API goes in through the constructor first; the members injector then acts on that new
    // instance, which is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new DailyPresenter(dynamicApiProvider.get()));
  }

  /**
   * Stores both inputs without calling them; resolution waits until get().
   */
  public static Factory<DailyPresenter> create(
      dagger.MembersInjector<DailyPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    return new DailyPresenterFactory(membersInjector, dynamicApiProvider);
  }
}
