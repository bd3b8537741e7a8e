package app.groupon.presenter;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;

import dagger.internal.MembersInjectors;
import dagger.internal.e_2;

import g.g_2;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get call, with no instance reused.
 */
public final class GrouponPresenterImpl_Factory implements e_2<GrouponPresenterImpl> {
  private final g_2<GrouponPresenterImpl> membersInjector;

  private final Provider<GroupBuyingApi> apiProvider;


  public GrouponPresenterImpl_Factory(
          g_2<GrouponPresenterImpl> membersInjector,
          Provider<GroupBuyingApi> apiProvider
  ) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public GrouponPresenterImpl get() {
    // The presenter is constructed with the provided api, then handed to the members injector
    // before it is returned.
    return MembersInjectors.a(
      membersInjector, new GrouponPresenterImpl(apiProvider.get()));
  }

  public static e_2<GrouponPresenterImpl> create(
          g_2<GrouponPresenterImpl> membersInjector,
          Provider<GroupBuyingApi> apiProvider
  ) {
    return new GrouponPresenterImpl_Factory(membersInjector, apiProvider);
  }
}
