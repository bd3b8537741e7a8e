/*
 * Builds CouponsListPresenter instances for dependency injection. Each get call takes a CouponsApi
 * from its provider, constructs a new presenter, and runs the members injector on it before
 * returning it.
 */
package app.coupon.presenter;

import com.garlanix.tg.ent.api.coupons.CouponsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory creating Presenters providing instances of type {@link CouponsListPresenter}.
 */
public final class CouponsListPresenterFactory implements Factory<CouponsListPresenter> {
    private final MembersInjector<CouponsListPresenter> membersInjector;

    private final Provider<CouponsApi> couponsApiProvider;

    public CouponsListPresenterFactory(
            MembersInjector<CouponsListPresenter> membersInjector,
            Provider<CouponsApi> couponsApiProvider) {
        this.membersInjector = membersInjector;
        this.couponsApiProvider = couponsApiProvider;
    }

    @Override
    public CouponsListPresenter get() {
        // Construction comes first so the API reaches the constructor, and member injection runs
        // on the finished object, so every call yields a new presenter rather than a shared one.
        return MembersInjectors.injectMembers(
                membersInjector, new CouponsListPresenter(couponsApiProvider.get()));
    }

    public static Factory<CouponsListPresenter> create(
            MembersInjector<CouponsListPresenter> membersInjector,
            Provider<CouponsApi> couponsApiProvider) {
        return new CouponsListPresenterFactory(membersInjector, couponsApiProvider);
    }
}
