/*
 * Dagger factory for MicroShopPresenterImpl. get() creates a new presenter around the ShopApi
 * provider's current instance and applies the members injector before returning it.
 */
package shop.presenter;

import com.garlanix.tg.ent.api.shop.ShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MicroShopPresenterFactory
    implements Factory<MicroShopPresenterImpl> {
  private final MembersInjector<MicroShopPresenterImpl> membersInjector;

  private final Provider<ShopApi> shopApiProvider;

  public MicroShopPresenterFactory(
      MembersInjector<MicroShopPresenterImpl> membersInjector,
      Provider<ShopApi> shopApiProvider) {
    this.membersInjector = membersInjector;
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public MicroShopPresenterImpl get() {
    // Builds a new presenter on every call; nothing is cached between calls.
    return MembersInjectors.injectMembers(membersInjector,
        new MicroShopPresenterImpl(shopApiProvider.get()));
  }

  /**
   * Only stores the arguments; the provider is first queried in get().
   */
  public static Factory<MicroShopPresenterImpl> create(
      MembersInjector<MicroShopPresenterImpl> membersInjector,
      Provider<ShopApi> shopApiProvider) {
    return new MicroShopPresenterFactory(membersInjector, shopApiProvider);
  }
}
