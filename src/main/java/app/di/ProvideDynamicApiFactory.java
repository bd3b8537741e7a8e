/*
 * Factory<DynamicApi> that defers to ApiModule.provideDynamicApi, resolving Retrofit through its
 * provider only inside get(); the static provideDynamicApi takes a Retrofit directly and returns
 * the module's result unchecked.
 */
package app.di;

import com.garlanix.tg.ent.api.children.DynamicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideDynamicApiFactory implements Factory<DynamicApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideDynamicApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<DynamicApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideDynamicApiFactory(module, retrofitProvider);
    }

    public static DynamicApi provideDynamicApi(ApiModule module, Retrofit retrofit) {
        return module.provideDynamicApi(retrofit);
    }

    /**
     * No caching here; each call pulls Retrofit and asks the module for a new DynamicApi, and null
     * is turned into NullPointerException.
     */
    @Override
    public DynamicApi get() {
        return Preconditions.checkNotNull(module.provideDynamicApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
