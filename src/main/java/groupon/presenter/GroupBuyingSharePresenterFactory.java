/*
 * Builds GroupBuyingSharePresenter objects for Dagger. Each get() takes a GroupBuyingApi from the
 * provider and passes it to the constructor. The members injector then runs on the new presenter
 * before it is returned.
 */
package groupon.presenter;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupBuyingSharePresenterFactory implements Factory<GroupBuyingSharePresenter>{
  private final MembersInjector<GroupBuyingSharePresenter> membersInjector;

  private final Provider<GroupBuyingApi> apiProvider;

  public GroupBuyingSharePresenterFactory(
      MembersInjector<GroupBuyingSharePresenter> membersInjector, Provider<GroupBuyingApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupBuyingSharePresenter get() {
    // The constructor runs first and member injection second, so injected fields are still unset
    // inside the constructor. Nothing is cached, so each call returns a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupBuyingSharePresenter(apiProvider.get()));
  }

  public static Factory<GroupBuyingSharePresenter> create(
      MembersInjector<GroupBuyingSharePresenter> membersInjector, Provider<GroupBuyingApi> apiProvider) {
    return new GroupBuyingSharePresenterFactory(membersInjector, apiProvider);
  }
}
