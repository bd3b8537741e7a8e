/*
 * Creates CreateCouponPresenter instances for dependency injection, taking a CouponsApi from its
 * provider each time.
 */
package app.coupon.presenter;

import com.garlanix.tg.ent.api.coupons.CouponsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory creating Presenters providing instances of type {@link CreateCouponPresenter}.
 */
public final class CreateCouponPresenterFactory implements Factory<CreateCouponPresenter> {
  private final MembersInjector<CreateCouponPresenter> membersInjector;

  private final Provider<CouponsApi> couponsApiProvider;

  public CreateCouponPresenterFactory(
      MembersInjector<CreateCouponPresenter> membersInjector,
      Provider<CouponsApi> couponsApiProvider) {
    this.membersInjector = membersInjector;
    this.couponsApiProvider = couponsApiProvider;
  }

  @Override
  public CreateCouponPresenter get() {
    // The presenter is constructed with the API first and only then member-injected, so injected
    // members are set on a new object on each get call.
    return MembersInjectors.injectMembers(
        membersInjector, new CreateCouponPresenter(couponsApiProvider.get()));
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<CreateCouponPresenter> create(
      MembersInjector<CreateCouponPresenter> membersInjector,
      Provider<CouponsApi> couponsApiProvider) {
    return new CreateCouponPresenterFactory(membersInjector, couponsApiProvider);
  }
}
