/*
 * Provides ShopSharePresenter instances for dependency injection from a members injector and one
 * provider each for the coupons and home APIs.
 */
package app.coupon.presenter;

import com.garlanix.tg.ent.api.coupons.CouponsApi;
import com.garlanix.tg.ent.api.home.HomeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get call builds a new presenter from freshly requested APIs and member-injects it; the
 * factory itself keeps no presenter.
 */
public final class ShopSharePresenterFactory implements Factory<ShopSharePresenter> {
    private final MembersInjector<ShopSharePresenter> membersInjector;

    private final Provider<CouponsApi> couponsApiProvider;

    private final Provider<HomeApi> homeApiProvider;

    public ShopSharePresenterFactory(
            MembersInjector<ShopSharePresenter> membersInjector,
            Provider<CouponsApi> couponsApiProvider,
            Provider<HomeApi> homeApiProvider) {
        this.membersInjector = membersInjector;
        this.couponsApiProvider = couponsApiProvider;
        this.homeApiProvider = homeApiProvider;
    }

    @Override
    public ShopSharePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ShopSharePresenter(couponsApiProvider.get(), homeApiProvider.get()));
    }

    /**
     * Static wrapper around the constructor, typed as the Factory interface.
     */
    public static Factory<ShopSharePresenter> create(
            MembersInjector<ShopSharePresenter> membersInjector,
            Provider<CouponsApi> couponsApiProvider,
            Provider<HomeApi> homeApiProvider) {
        return new ShopSharePresenterFactory(membersInjector, couponsApiProvider, homeApiProvider);
    }
}
