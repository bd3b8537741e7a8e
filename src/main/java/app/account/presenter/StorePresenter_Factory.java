package app.account.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.api.setting.SettingApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a StorePresenter from its two API providers and then runs member
 * injection on it.
 */
public final class StorePresenter_Factory implements Factory<StorePresenter> {
    private final MembersInjector<StorePresenter> membersInjector;
    private final Provider<StoreManagerApi> storeApiProvider;
    private final Provider<SettingApi> settingApiProvider;

    public StorePresenter_Factory(MembersInjector<StorePresenter> membersInjector,
        Provider<StoreManagerApi> storeApiProvider, Provider<SettingApi> settingApiProvider) {
        this.membersInjector = membersInjector;
        this.storeApiProvider = storeApiProvider;
        this.settingApiProvider = settingApiProvider;
    }

    @Override
    public StorePresenter get() {
        // Each get() asks both providers again and builds a new presenter. Injected members are
        // set only after the constructor has returned.
        return MembersInjectors.injectMembers(membersInjector, new StorePresenter(storeApiProvider.get(), settingApiProvider.get()));
    }

    /**
     * Static creator, the same as calling the constructor.
     */
    public static Factory<StorePresenter> create(MembersInjector<StorePresenter> membersInjector,
                                                               Provider<StoreManagerApi> storeApiProvider, Provider<SettingApi> settingApiProvider) {
        return new StorePresenter_Factory(membersInjector, storeApiProvider, settingApiProvider);
    }
}
