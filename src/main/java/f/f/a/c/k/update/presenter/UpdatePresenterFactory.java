/*
 * Builds UpdatePresenter instances for dependency injection with Dagger. It keeps a members
 * injector plus providers for the version API and the store DAO. Each get() asks both providers
 * for their current values, constructs a new presenter from them, and runs the members injector on
 * it before returning it. The static create method only passes its three arguments to the
 * constructor.
 */
package f.f.a.c.k.update.presenter;

import com.garlanix.tg.ent.api.app.AppVersionApi;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private final MembersInjector<UpdatePresenter> membersInjector;

  private final Provider<AppVersionApi> appVersionApiProvider;

  private final Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider;

  public UpdatePresenterFactory(
      MembersInjector<UpdatePresenter> membersInjector,
      Provider<AppVersionApi> appVersionApiProvider,
      Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider) {
    this.membersInjector = membersInjector;
    this.appVersionApiProvider = appVersionApiProvider;
    this.storeInfoEntityDaoProvider = storeInfoEntityDaoProvider;
  }

  @Override
  public UpdatePresenter get() {
    // The providers are queried in constructor-argument order, first the API and then the DAO,
    // once per get() call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdatePresenter(appVersionApiProvider.get(), storeInfoEntityDaoProvider.get()));
  }

  public static Factory<UpdatePresenter> create(
      MembersInjector<UpdatePresenter> membersInjector,
      Provider<AppVersionApi> appVersionApiProvider,
      Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider) {
    return new UpdatePresenterFactory(
        membersInjector, appVersionApiProvider, storeInfoEntityDaoProvider);
  }
}
