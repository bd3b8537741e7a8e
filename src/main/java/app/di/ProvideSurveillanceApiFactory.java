/*
 * Wraps ApiModule.provideSurveillanceApi as a Factory<SurveillanceApi>, holding the module and a
 * Provider<Retrofit> so Retrofit is resolved lazily. The static provideSurveillanceApi performs
 * the module call directly and returns whatever it yields, null included.
 */
package app.di;

import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideSurveillanceApiFactory implements Factory<SurveillanceApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideSurveillanceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<SurveillanceApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideSurveillanceApiFactory(module, retrofitProvider);
    }

    public static SurveillanceApi provideSurveillanceApi(ApiModule module, Retrofit retrofit) {
        return module.provideSurveillanceApi(retrofit);
    }

    /**
     * Rebuilds the SurveillanceApi from a freshly fetched Retrofit on every call and throws
     * NullPointerException if the module hands back null.
     */
    @Override
    public SurveillanceApi get() {
        return Preconditions.checkNotNull(module.provideSurveillanceApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
