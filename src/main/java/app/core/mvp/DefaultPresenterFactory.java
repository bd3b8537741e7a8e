package app.core.mvp;

import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new DefaultPresenter; no instance is kept between calls.
 */
public final class DefaultPresenterFactory implements dagger.internal.e_2<DefaultPresenter> {
  private final g.g_2<DefaultPresenter> membersInjector;

  public DefaultPresenterFactory(g.g_2<DefaultPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DefaultPresenter get() {
    return MembersInjectors.a(membersInjector, new DefaultPresenter());
  }

  public static dagger.internal.e_2<DefaultPresenter> create(
      g.g_2<DefaultPresenter> membersInjector) {
    return new DefaultPresenterFactory(membersInjector);
  }
}
