/*
 * Lets a StoreManagerApi be produced on demand from ApiModule.provideStoreManagerApi. The instance
 * captures the module and Retrofit provider; the static provideStoreManagerApi is the same call
 * for a caller that passes its own Retrofit.
 */
package app.di;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideStoreManagerApiFactory implements Factory<StoreManagerApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideStoreManagerApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<StoreManagerApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideStoreManagerApiFactory(module, retrofitProvider);
    }

    public static StoreManagerApi provideStoreManagerApi(ApiModule module, Retrofit retrofit) {
        return module.provideStoreManagerApi(retrofit);
    }

    /**
     * Resolves Retrofit first, then the client, each time it runs; checkNotNull makes a null
     * StoreManagerApi a NullPointerException.
     */
    @Override
    public StoreManagerApi get() {
        return Preconditions.checkNotNull(module.provideStoreManagerApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
