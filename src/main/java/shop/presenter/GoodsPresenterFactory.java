/*
 * Dagger factory for GoodsPresenterImpl. Each get() builds a fresh presenter from the current
 * ShopApi and StoreInfoEntityDao provider values, then runs the members injector on it before
 * returning it.
 */
package shop.presenter;

import com.garlanix.tg.ent.api.shop.ShopApi;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsPresenterFactory
    implements Factory<GoodsPresenterImpl> {
  private final MembersInjector<GoodsPresenterImpl> membersInjector;

  private final Provider<ShopApi> shopApiProvider;

  private final Provider<StoreInfoEntityDao> storeInfoDaoProvider;

  public GoodsPresenterFactory(
          MembersInjector<GoodsPresenterImpl> membersInjector, Provider<ShopApi> shopApiProvider,Provider<StoreInfoEntityDao> storeInfoDaoProvider) {
    this.membersInjector = membersInjector;
    this.shopApiProvider = shopApiProvider;
    this.storeInfoDaoProvider=storeInfoDaoProvider;
  }

  @Override
  public GoodsPresenterImpl get() {
    // Constructor injection happens first, so injected members are applied to an already built
    // presenter.
    return MembersInjectors.injectMembers(membersInjector,
        new GoodsPresenterImpl(shopApiProvider.get(),storeInfoDaoProvider.get()));
  }

  /**
   * Static creation point; it only wraps the three arguments, and no provider is queried until
   * get().
   */
  public static Factory<GoodsPresenterImpl> create(
      MembersInjector<GoodsPresenterImpl> membersInjector,
	  Provider<ShopApi> shopApiProvider, Provider<StoreInfoEntityDao> storeInfoDaoProvider) {
    return new GoodsPresenterFactory(membersInjector, shopApiProvider,storeInfoDaoProvider);
  }
}
