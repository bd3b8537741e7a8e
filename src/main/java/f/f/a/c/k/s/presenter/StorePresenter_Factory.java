/*
 * Supplies StorePresenter instances for Dagger. Each get call pulls a fresh value from each of the
 * three providers and passes them to the constructor in the order StoreManagerApi,
 * RegionEntityDao, SettingApi. It then runs the members injector on the new presenter before
 * returning it. create only wraps the given injector and providers, so nothing is resolved until
 * get.
 */
package f.f.a.c.k.s.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.api.setting.SettingApi;
import com.garlanix.tg.ent.model.db.RegionEntityDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
    /**
     * Runs field and method injection on each presenter after construction.
     */
    private final MembersInjector<StorePresenter> membersInjector;

    private final Provider<StoreManagerApi> storeManagerApiProvider;

    /**
     * Supplies the region table accessor the presenter uses for its region lookups.
     */
    private final Provider<RegionEntityDao> regionDaoProvider;

    /**
     * Supplies the settings API that the presenter's exit call uses.
     */
    private final Provider<SettingApi> settingApiProvider;

    public StorePresenter_Factory(
            MembersInjector<StorePresenter> membersInjector,
            Provider<StoreManagerApi> storeManagerApiProvider,
            Provider<RegionEntityDao> regionDaoProvider,
            Provider<SettingApi> settingApiProvider) {
        this.membersInjector = membersInjector;
        this.storeManagerApiProvider = storeManagerApiProvider;
        this.regionDaoProvider = regionDaoProvider;
        this.settingApiProvider = settingApiProvider;
    }

    @Override
    public StorePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new StorePresenter(
                        storeManagerApiProvider.get(),
                        regionDaoProvider.get(),
                        settingApiProvider.get()));
    }

    public static Factory<StorePresenter> create(
            MembersInjector<StorePresenter> membersInjector,
            Provider<StoreManagerApi> storeManagerApiProvider,
            Provider<RegionEntityDao> regionDaoProvider,
            Provider<SettingApi> settingApiProvider) {
        return new StorePresenter_Factory(membersInjector, storeManagerApiProvider, regionDaoProvider, settingApiProvider);
    }
}
