/*
 * Supplies PriraVoApi instances as a Factory, keeping the module and a Provider<Retrofit> so
 * Retrofit is resolved only when get() is called; create just wraps the constructor.
 */
package app.di;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Delegates to ApiModule.providePriraVoApi by name, so renaming that method breaks this class.
 */
public final class ProvidePriraVoApiFactory implements Factory<PriraVoApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvidePriraVoApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<PriraVoApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvidePriraVoApiFactory(module, retrofitProvider);
    }

    /**
     * For a caller that already has a Retrofit: the module call without the provider or the null
     * check.
     */
    public static PriraVoApi providePriraVoApi(ApiModule module, Retrofit retrofit) {
        return module.providePriraVoApi(retrofit);
    }

    /**
     * A new proxy each time; a null from the module throws NullPointerException.
     */
    @Override
    public PriraVoApi get() {
        return Preconditions.checkNotNull(module.providePriraVoApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
