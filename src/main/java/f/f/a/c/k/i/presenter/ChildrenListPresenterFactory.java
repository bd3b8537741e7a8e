/*
 * A Dagger factory that, on each get, builds a new ChildrenListPresenter from a freshly provided
 * DynamicApi. It then runs the members injector on that presenter before returning it.
 */
package f.f.a.c.k.i.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ChildrenListPresenter}.
 */
public final class ChildrenListPresenterFactory implements Factory<ChildrenListPresenter> {
  private final MembersInjector<ChildrenListPresenter> membersInjector;

  private final Provider<DynamicApi> dynamicApiProvider;

  public ChildrenListPresenterFactory(
      MembersInjector<ChildrenListPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    this.membersInjector = membersInjector;
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public ChildrenListPresenter get() {
    // Construction comes first and member injection second. The API instance is whatever the
    // provider yields at the moment of this call.
    return MembersInjectors.injectMembers(membersInjector, new ChildrenListPresenter(dynamicApiProvider.get()));
  }

  /**
   * A static entry point that wraps both arguments in a new factory.
   */
  public static Factory<ChildrenListPresenter> create(
      MembersInjector<ChildrenListPresenter> membersInjector,
      Provider<DynamicApi> dynamicApiProvider) {
    return new ChildrenListPresenterFactory(membersInjector, dynamicApiProvider);
  }
}
