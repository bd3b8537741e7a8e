/*
 * Dagger factory for StoreListPresenterImpl. Each get() fetches a StoreManagerApi and a
 * RegionEntityDao from their providers, constructs a new presenter with them and applies the
 * members injector before returning it. create() is a static shortcut to the constructor.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.model.db.RegionEntityDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreListPresenterImpl_Factory
        implements Factory<StoreListPresenterImpl> {
    private final MembersInjector<StoreListPresenterImpl> membersInjector;
    private final Provider<StoreManagerApi> storeApiProvider;

    /**
     * Queried once per get() call, so the presenter receives whatever DAO instance the provider
     * supplies at that time.
     */
    private final Provider<RegionEntityDao> regionDaoProvider;

    public StoreListPresenterImpl_Factory(MembersInjector<StoreListPresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider, Provider<RegionEntityDao>  regionDaoProvider) {
        this.membersInjector = membersInjector;
        this.storeApiProvider = storeApiProvider;
        this.regionDaoProvider = regionDaoProvider;
    }

    @Override
    public StoreListPresenterImpl get() {
        // The API comes first and the DAO second, matching the constructor's parameter order.
        return MembersInjectors.injectMembers(membersInjector, new StoreListPresenterImpl(storeApiProvider.get(),regionDaoProvider.get()));
    }

    public static Factory<StoreListPresenterImpl> create(MembersInjector<StoreListPresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider, Provider<RegionEntityDao>  regionDaoProvider)  {
        return new StoreListPresenterImpl_Factory(membersInjector, storeApiProvider, regionDaoProvider);
    }
}
