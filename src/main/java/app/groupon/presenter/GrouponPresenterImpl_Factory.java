/*
 * A Dagger factory for GrouponPresenterImpl. Each get() builds a new presenter with an api from
 * the provider, then runs the members injector over it before returning it. create is the static
 * entry point that wires in both dependencies.
 */
package app.groupon.presenter;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrouponPresenterImpl_Factory implements Factory<GrouponPresenterImpl> {
  private final MembersInjector<GrouponPresenterImpl> membersInjector;

  private final Provider<GroupBuyingApi> apiProvider;


  public GrouponPresenterImpl_Factory(
          MembersInjector<GrouponPresenterImpl> membersInjector,
          Provider<GroupBuyingApi> apiProvider
  ) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public GrouponPresenterImpl get() {
    // Constructor injection happens first, then members injection on the built instance.
    return MembersInjectors.injectMembers(
      membersInjector, new GrouponPresenterImpl(apiProvider.get()));
  }

  public static Factory<GrouponPresenterImpl> create(
          MembersInjector<GrouponPresenterImpl> membersInjector,
          Provider<GroupBuyingApi> apiProvider
  ) {
    return new GrouponPresenterImpl_Factory(membersInjector, apiProvider);
  }
}
