/*
 * Serves CouponsApi instances by calling ApiModule.provideCouponsApi. Retrofit is fetched lazily
 * in get(); the static provideCouponsApi makes the same module call with an explicit Retrofit and
 * no null check.
 */
package app.di;

import com.garlanix.tg.ent.api.coupons.CouponsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideCouponsApiFactory implements Factory<CouponsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideCouponsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<CouponsApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideCouponsApiFactory(module, retrofitProvider);
    }

    public static CouponsApi provideCouponsApi(ApiModule module, Retrofit retrofit) {
        return module.provideCouponsApi(retrofit);
    }

    /**
     * Fetches Retrofit, builds the client, and throws NullPointerException if the module returned
     * null; no result is kept between calls.
     */
    @Override
    public CouponsApi get() {
        return Preconditions.checkNotNull(module.provideCouponsApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
