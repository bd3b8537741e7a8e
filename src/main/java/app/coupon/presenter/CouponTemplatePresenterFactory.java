/*
 * Dagger factory for the coupon template presenter: each get builds a new presenter with its
 * no-argument constructor, runs the stored members injector on it, and returns the injected
 * instance.
 */
package app.coupon.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class CouponTemplatePresenterFactory implements Factory<CouponTemplatePresenter> {

    private final MembersInjector<CouponTemplatePresenter> membersInjector;

    public CouponTemplatePresenterFactory(MembersInjector<CouponTemplatePresenter> paramMembersInjector) {
        this.membersInjector = paramMembersInjector;
    }

    public static Factory<CouponTemplatePresenter> create(MembersInjector<CouponTemplatePresenter> paramMembersInjector) {
        return new CouponTemplatePresenterFactory(paramMembersInjector);
    }

    @Override
    public CouponTemplatePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new CouponTemplatePresenter());
    }
}
