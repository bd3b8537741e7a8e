/*
 * Dagger factory that creates a new DefaultPresenter on each get call. It runs the members
 * injector on that presenter before returning it, and create wraps a given injector in a new
 * factory.
 */
package app.core.mvp;

import dagger.internal.MembersInjectors;

public final class DefaultPresenterFactory implements dagger.internal.Factory<DefaultPresenter> {
  private final dagger.MembersInjector<DefaultPresenter> membersInjector;

  public DefaultPresenterFactory(dagger.MembersInjector<DefaultPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DefaultPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new DefaultPresenter());
  }

  public static dagger.internal.Factory<DefaultPresenter> create(
      dagger.MembersInjector<DefaultPresenter> membersInjector) {
    return new DefaultPresenterFactory(membersInjector);
  }
}
