/*
 * Dagger factory for StoreAuditPresenterImpl. Each get() builds a new presenter from the API
 * instance the provider returns at that call, then runs the members injector on it and returns it.
 * create() only wraps the constructor.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreAuditPresenterImpl_Factory
        implements Factory<StoreAuditPresenterImpl> {
    private final MembersInjector<StoreAuditPresenterImpl> membersInjector;
    private final Provider<StoreManagerApi> storeApiProvider;

    public StoreAuditPresenterImpl_Factory(MembersInjector<StoreAuditPresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider) {
        this.membersInjector = membersInjector;
        this.storeApiProvider = storeApiProvider;
    }

    @Override
    public StoreAuditPresenterImpl get() {
        // Construction comes first, so the members injector receives a presenter whose constructor
        // dependency is already set.
        return MembersInjectors.injectMembers(membersInjector, new StoreAuditPresenterImpl(storeApiProvider.get()));
    }

    public static Factory<StoreAuditPresenterImpl> create(MembersInjector<StoreAuditPresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider) {
        return new StoreAuditPresenterImpl_Factory(membersInjector, storeApiProvider);
    }
}
