/*
 * A Dagger factory that, on each get, builds a new CanPublishPresenter from a freshly provided
 * DynamicApi. It then runs the members injector on that presenter before returning it.
 */
package f.f.a.c.k.i.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link CanPublishPresenter}.
 */
public final class CanPublishPresenterFactory implements Factory<CanPublishPresenter> {
  private final MembersInjector<CanPublishPresenter> membersInjector;

  private final Provider<DynamicApi> dynamicApiProvider;

  public CanPublishPresenterFactory(
      MembersInjector<CanPublishPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    this.membersInjector = membersInjector;
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public CanPublishPresenter get() {
    // Construction comes first and member injection second. The API instance is whatever the
    // provider yields at the moment of this call.
    return MembersInjectors.injectMembers(membersInjector, new CanPublishPresenter(dynamicApiProvider.get()));
  }

  /**
   * A static entry point that wraps both arguments in a new factory.
   */
  public static Factory<CanPublishPresenter> create(
      MembersInjector<CanPublishPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    return new CanPublishPresenterFactory(membersInjector, dynamicApiProvider);
  }
}
