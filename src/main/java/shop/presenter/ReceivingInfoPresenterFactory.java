/*
 * Dagger factory for ReceivingInfoPresenterImpl. Each get() constructs a new presenter with the
 * ShopApi provider's current instance and then runs the members injector on it.
 */
package shop.presenter;

import com.garlanix.tg.ent.api.shop.ShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReceivingInfoPresenterFactory
    implements Factory<ReceivingInfoPresenterImpl> {
  private final MembersInjector<ReceivingInfoPresenterImpl> membersInjector;

  private final Provider<ShopApi> shopApiProvider;

  public ReceivingInfoPresenterFactory(
      MembersInjector<ReceivingInfoPresenterImpl> membersInjector,
      Provider<ShopApi> shopApiProvider) {
    this.membersInjector = membersInjector;
    this.shopApiProvider = shopApiProvider;
  }

  @Override
  public ReceivingInfoPresenterImpl get() {
    // Constructor injection comes first and member injection second; the result is never cached.
    return MembersInjectors.injectMembers(membersInjector,
        new ReceivingInfoPresenterImpl(shopApiProvider.get()));
  }

  /**
   * Static entry point that only stores its arguments; the provider is first used in get().
   */
  public static Factory<ReceivingInfoPresenterImpl> create(
      MembersInjector<ReceivingInfoPresenterImpl> membersInjector,
      Provider<ShopApi> shopApiProvider) {
    return new ReceivingInfoPresenterFactory(membersInjector, shopApiProvider);
  }
}
