/*
 * Supplies ConversationPresenter instances for Dagger. Each get() builds a new presenter from the
 * PushApi the provider currently returns, then runs the members injector over it.
 */
package app.trends.circle.presenter;

import com.garlanix.tg.ent.api.push.PushApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationPresenterFactory implements Factory<ConversationPresenter> {
  private final dagger.MembersInjector<ConversationPresenter> membersInjector;

  private final Provider<PushApi> pushApiProvider;

  public ConversationPresenterFactory(
      dagger.MembersInjector<ConversationPresenter> membersInjector,
      Provider<PushApi> pushApiProvider) {
    this.membersInjector = membersInjector;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public ConversationPresenter get() {
    // The constructor receives the API first; the members injector then works on the constructed
    // instance, which is what get() returns.
    return MembersInjectors.injectMembers(
        membersInjector, new ConversationPresenter(pushApiProvider.get()));
  }

  /**
   * Only stores the injector and provider; nothing is resolved until get() runs.
   */
  public static Factory<ConversationPresenter> create(
      dagger.MembersInjector<ConversationPresenter> membersInjector,
      Provider<PushApi> pushApiProvider) {
    return new ConversationPresenterFactory(membersInjector, pushApiProvider);
  }
}
