/*
 * Produces SettingApi through ApiModule.provideSettingApi as a Factory. The constructor and create
 * only capture the module and the Retrofit provider; Retrofit is first touched in get() or passed
 * into the static provideSettingApi.
 */
package app.di;

import com.garlanix.tg.ent.api.setting.SettingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideSettingApiFactory implements Factory<SettingApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideSettingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<SettingApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideSettingApiFactory(module, retrofitProvider);
    }

    public static SettingApi provideSettingApi(ApiModule module, Retrofit retrofit) {
        return module.provideSettingApi(retrofit);
    }

    /**
     * Calls retrofitProvider.get() then the module on every request, keeping nothing; a null
     * SettingApi becomes NullPointerException.
     */
    @Override
    public SettingApi get() {
        return Preconditions.checkNotNull(module.provideSettingApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
