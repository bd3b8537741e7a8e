/*
 * Dagger factory that builds a CertificatePresenterImpl. Each get() call constructs a new
 * presenter with the API the provider returns at that moment, then runs the members injector on it
 * before returning it. create() is a static wrapper around the constructor.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificatePresenterImpl_Factory
        implements Factory<CertificatePresenterImpl> {
    /**
     * Applied after construction, so field or method injection sees a presenter whose API is
     * already set.
     */
    private final MembersInjector<CertificatePresenterImpl> membersInjector;
    private final Provider<StoreManagerApi> storeApiProvider;

    public CertificatePresenterImpl_Factory(MembersInjector<CertificatePresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider) {
        this.membersInjector = membersInjector;
        this.storeApiProvider = storeApiProvider;
    }

    @Override
    public CertificatePresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new CertificatePresenterImpl(storeApiProvider.get()));
    }

    public static Factory<CertificatePresenterImpl> create(MembersInjector<CertificatePresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider) {
        return new CertificatePresenterImpl_Factory(membersInjector, storeApiProvider);
    }
}
