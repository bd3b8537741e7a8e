/*
 * Supplies CircleDetailPresenter instances for Dagger. Each get() builds a new presenter from
 * whatever DynamicApi the provider returns, then runs the members injector over it before
 * returning it.
 */
package app.trends.circle.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleDetailPresenterFactory implements Factory<CircleDetailPresenter> {
  private final dagger.MembersInjector<CircleDetailPresenter> membersInjector;

  private final Provider<DynamicApi> dynamicApiProvider;

  public CircleDetailPresenterFactory(
      dagger.MembersInjector<CircleDetailPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    this.membersInjector = membersInjector;
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public CircleDetailPresenter get() {
    // Construction comes first so the constructor-injected API is in place before the members
    // injector runs on the finished instance.
    return MembersInjectors.injectMembers(
        membersInjector, new CircleDetailPresenter(dynamicApiProvider.get()));
  }

  /**
   * Only wraps the two inputs; neither provider nor injector is used until get() is called.
   */
  public static Factory<CircleDetailPresenter> create(
      dagger.MembersInjector<CircleDetailPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    return new CircleDetailPresenterFactory(membersInjector, dynamicApiProvider);
  }
}
