package app.notify.presenter;

import com.garlanix.tg.ent.api.notify.NotifyApi;

import dagger.internal.MembersInjectors;
import dagger.internal.e_2;

import g.g_2;

import javax.inject.Provider;

/**
 * Every get call builds a new NotifyPresenter around a NotifyApi taken from the provider at that
 * moment. Nothing is cached here.
 */
public final class NotifyPresenterFactory implements e_2<NotifyPresenter> {
  private final g_2<NotifyPresenter> membersInjector;

  private final Provider<NotifyApi> notifyApiProvider;

  public NotifyPresenterFactory(
      g_2<NotifyPresenter> membersInjector,
      Provider<NotifyApi> notifyApiProvider) {
    this.membersInjector = membersInjector;
    this.notifyApiProvider = notifyApiProvider;
  }

  @Override
  public NotifyPresenter get() {
    return MembersInjectors.a(
        membersInjector, new NotifyPresenter(notifyApiProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static e_2<NotifyPresenter> create(
      g_2<NotifyPresenter> membersInjector,
      Provider<NotifyApi> notifyApiProvider) {
    return new NotifyPresenterFactory(membersInjector, notifyApiProvider);
  }
}
