/*
 * Dagger factory for StorePresenterImpl. Each get call draws a store DAO, a store manager API and
 * a home API from their providers and builds the presenter with them in constructor order. It then
 * runs the members injector on the result.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorePresenterFactory implements Factory<StorePresenterImpl> {
    /**
     * Applies field and method injection to each presenter after its constructor returns.
     */
    private final MembersInjector<StorePresenterImpl> storePresenterImplMembersInjector;
    private final Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider;
    private final Provider<StoreManagerApi> storeManagerApiProvider;
    private final Provider<HomeApi> homeApiProvider;

    public StorePresenterFactory(
    MembersInjector<StorePresenterImpl> storePresenterImplMembersInjector,
    Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider,
    Provider<StoreManagerApi> storeManagerApiProvider,
    Provider<HomeApi> homeApiProvider) {
        this.storePresenterImplMembersInjector = storePresenterImplMembersInjector;
        this.storeInfoEntityDaoProvider = storeInfoEntityDaoProvider;
        this.storeManagerApiProvider = storeManagerApiProvider;
        this.homeApiProvider = homeApiProvider;
    }

    @Override
    public StorePresenterImpl get() {
        // The argument order must match the StorePresenterImpl constructor: DAO, then store API,
        // then home API.
        return MembersInjectors.injectMembers(
            storePresenterImplMembersInjector,
            new StorePresenterImpl(
                storeInfoEntityDaoProvider.get(),
                storeManagerApiProvider.get(),
                homeApiProvider.get()));
    }

    /**
     * Static creator that passes its four arguments straight to the constructor; no provider is
     * queried until get is called.
     */
    public static Factory<StorePresenterImpl> create(
    MembersInjector<StorePresenterImpl> storePresenterImplMembersInjector,
    Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider,
    Provider<StoreManagerApi> storeManagerApiProvider,
    Provider<HomeApi> homeApiProvider) {
        return new StorePresenterFactory(
            storePresenterImplMembersInjector,
            storeInfoEntityDaoProvider,
            storeManagerApiProvider,
            homeApiProvider);
    }
}
