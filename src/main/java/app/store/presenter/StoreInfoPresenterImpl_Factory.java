/*
 * Dagger factory for StoreInfoPresenterImpl. get() pulls a StoreManagerApi and a RegionEntityDao
 * from their providers, constructs a new presenter with them and runs the members injector on it
 * before returning it, so every call produces a separate instance. create() just wraps the
 * constructor.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.model.db.RegionEntityDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreInfoPresenterImpl_Factory
        implements Factory<StoreInfoPresenterImpl> {
    private final MembersInjector<StoreInfoPresenterImpl> membersInjector;
    private final Provider<StoreManagerApi> storeApiProvider;

    private final Provider<RegionEntityDao> regionDaoProvider;

    public StoreInfoPresenterImpl_Factory(MembersInjector<StoreInfoPresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider,Provider<RegionEntityDao> regionDaoProvider) {
        this.membersInjector = membersInjector;
        this.storeApiProvider = storeApiProvider;
        this.regionDaoProvider = regionDaoProvider;
    }

    @Override
    public StoreInfoPresenterImpl get() {
        // The argument order must match the presenter constructor: the API first, then the region
        // DAO.
        return MembersInjectors.injectMembers(membersInjector, new StoreInfoPresenterImpl(storeApiProvider.get(),regionDaoProvider.get()));
    }

    public static Factory<StoreInfoPresenterImpl> create(MembersInjector<StoreInfoPresenterImpl> membersInjector, Provider<StoreManagerApi> storeApiProvider,Provider<RegionEntityDao> regionDaoProvider) {
        return new StoreInfoPresenterImpl_Factory(membersInjector, storeApiProvider,regionDaoProvider);
    }
}
