/*
 * Builds NotifyPresenter instances for Dagger. get() takes a fresh NotifyApi from the provider,
 * constructs the presenter with it, then runs the members injector on that instance before
 * returning it, so constructor and member injection happen in that order. create is a static
 * shorthand for the constructor.
 */
package app.notify.presenter;

import com.garlanix.tg.ent.api.notify.NotifyApi;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyPresenterFactory implements Factory<NotifyPresenter> {
  private final MembersInjector<NotifyPresenter> membersInjector;

  private final Provider<NotifyApi> notifyApiProvider;

  public NotifyPresenterFactory(
      MembersInjector<NotifyPresenter> membersInjector,
      Provider<NotifyApi> notifyApiProvider) {
    this.membersInjector = membersInjector;
    this.notifyApiProvider = notifyApiProvider;
  }

  @Override
  public NotifyPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NotifyPresenter(notifyApiProvider.get()));
  }

  public static Factory<NotifyPresenter> create(
      MembersInjector<NotifyPresenter> membersInjector,
      Provider<NotifyApi> notifyApiProvider) {
    return new NotifyPresenterFactory(membersInjector, notifyApiProvider);
  }
}
