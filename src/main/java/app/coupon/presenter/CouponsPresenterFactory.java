/*
 * Supplies CouponsPresenter instances for dependency injection from a members injector and one
 * provider for each API.
 */
package app.coupon.presenter;

import com.garlanix.tg.ent.api.coupons.CouponsApi;
import com.garlanix.tg.ent.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory creating Presenters providing instances of type {@link CouponsPresenter}.
 */
public final class CouponsPresenterFactory implements Factory<CouponsPresenter> {
  private final MembersInjector<CouponsPresenter> membersInjector;

  private final Provider<CouponsApi> couponsApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  public CouponsPresenterFactory(
      MembersInjector<CouponsPresenter> membersInjector,
      Provider<CouponsApi> couponsApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.membersInjector = membersInjector;
    this.couponsApiProvider = couponsApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public CouponsPresenter get() {
    // Both providers are read on each get call, coupons first and then home, matching the
    // constructor's argument order. The new presenter is member-injected before it is returned, so
    // no instance is reused between calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CouponsPresenter(couponsApiProvider.get(), homeApiProvider.get()));
  }

  /**
   * Static shortcut to the constructor that returns the factory under its Factory interface.
   */
  public static Factory<CouponsPresenter> create(
      MembersInjector<CouponsPresenter> membersInjector,
      Provider<CouponsApi> couponsApiProvider,
      Provider<HomeApi> homeApiProvider) {
    return new CouponsPresenterFactory(membersInjector, couponsApiProvider, homeApiProvider);
  }
}
