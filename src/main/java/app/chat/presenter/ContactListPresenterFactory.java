/*
 * Dagger-style factory for ContactListPresenterImpl. get() pulls an ImApi from the provider,
 * constructs the presenter with it, and then runs the members injector on the result. create()
 * only wraps the constructor.
 */
package app.chat.presenter;

import com.garlanix.tg.ent.api.im.ImApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListPresenterFactory implements Factory<ContactListPresenterImpl> {
  private final MembersInjector<ContactListPresenterImpl> membersInjector;

  private final Provider<ImApi> imApiProvider;

  public ContactListPresenterFactory(
      MembersInjector<ContactListPresenterImpl> membersInjector,
      Provider<ImApi> imApiProvider
      ) {
    this.membersInjector = membersInjector;
    this.imApiProvider = imApiProvider;
  }

  @Override
  public ContactListPresenterImpl get() {
    // No instance is cached, so each get() returns a newly built and injected presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ContactListPresenterImpl(imApiProvider.get())
        );
  }

  public static Factory<ContactListPresenterImpl> create(
      MembersInjector<ContactListPresenterImpl> membersInjector,
      Provider<ImApi> imApiProvider
  ) {
    return new ContactListPresenterFactory(membersInjector, imApiProvider);
  }
}
