/*
 * Factory<ShopApi> built on ApiModule.provideShopApi. It keeps the module and Retrofit provider
 * and waits for get(); the static provideShopApi needs a ready Retrofit and skips the provider.
 */
package app.di;

import com.garlanix.tg.ent.api.shop.ShopApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideShopApiFactory implements Factory<ShopApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideShopApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<ShopApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideShopApiFactory(module, retrofitProvider);
    }

    public static ShopApi provideShopApi(ApiModule module, Retrofit retrofit) {
        return module.provideShopApi(retrofit);
    }

    /**
     * Each call builds another ShopApi via the module and stores nothing; null is rejected with
     * NullPointerException.
     */
    @Override
    public ShopApi get() {
        return Preconditions.checkNotNull(module.provideShopApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
