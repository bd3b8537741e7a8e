/*
 * Dagger-style factory for ChatRecordPresenterImpl. get() takes an ImApi from the provider, passes
 * it to the constructor, and then hands the new instance to the members injector before returning
 * it. create() is a static shortcut to the constructor.
 */
package app.chat.presenter;

import com.garlanix.tg.ent.api.im.ImApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRecordPresenterFactory implements Factory<ChatRecordPresenterImpl> {
  private final MembersInjector<ChatRecordPresenterImpl> membersInjector;

  private final Provider<ImApi> imApiProvider;

  public ChatRecordPresenterFactory(
      MembersInjector<ChatRecordPresenterImpl> membersInjector, Provider<ImApi> imApiProvider) {
    this.membersInjector = membersInjector;
    this.imApiProvider = imApiProvider;
  }

  @Override
  public ChatRecordPresenterImpl get() {
    // Each call builds a new presenter, because nothing is cached here; constructor injection runs
    // before member injection.
    return MembersInjectors.injectMembers(membersInjector, new ChatRecordPresenterImpl(imApiProvider.get()));
  }

  public static Factory<ChatRecordPresenterImpl> create(
      MembersInjector<ChatRecordPresenterImpl> membersInjector, Provider<ImApi> imApiProvider) {
    return new ChatRecordPresenterFactory(membersInjector, imApiProvider);
  }
}
