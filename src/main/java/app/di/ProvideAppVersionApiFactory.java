/*
 * Turns ApiModule.provideAppVersionApi into a Factory<AppVersionApi>, keeping the module and a
 * Provider<Retrofit> so Retrofit is looked up only when get() runs. The static helper calls the
 * module straight away with a Retrofit the caller already holds.
 */
package app.di;

import com.garlanix.tg.ent.api.app.AppVersionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideAppVersionApiFactory implements Factory<AppVersionApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideAppVersionApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<AppVersionApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideAppVersionApiFactory(module, retrofitProvider);
    }

    public static AppVersionApi provideAppVersionApi(ApiModule module, Retrofit retrofit) {
        return module.provideAppVersionApi(retrofit);
    }

    /**
     * Nothing is cached: every call reads retrofitProvider and builds another proxy, and a null
     * from the module throws NullPointerException.
     */
    @Override
    public AppVersionApi get() {
        return Preconditions.checkNotNull(module.provideAppVersionApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
