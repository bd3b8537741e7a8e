/*
 * Dagger factory for MemberListPresenter. Each get() builds a new presenter with a GroupBuyingApi
 * from the provider and then runs the members injector on it, so constructor injection happens
 * before member injection.
 */
package groupon.presenter;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MemberListPresenterFactory implements Factory<MemberListPresenter> {
  private final MembersInjector<MemberListPresenter> membersInjector;

  private final Provider<GroupBuyingApi> apiProvider;

  public MemberListPresenterFactory(
      MembersInjector<MemberListPresenter> membersInjector,
      Provider<GroupBuyingApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MemberListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MemberListPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<MemberListPresenter> create(
      MembersInjector<MemberListPresenter> membersInjector,
      Provider<GroupBuyingApi> apiProvider) {
    return new MemberListPresenterFactory(membersInjector, apiProvider);
  }
}
