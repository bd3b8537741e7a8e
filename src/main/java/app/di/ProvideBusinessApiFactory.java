/*
 * Factory<BusinessApi> over ApiModule.provideBusinessApi. The instance path defers the Retrofit
 * lookup to get(); the static provideBusinessApi is for callers that already have a Retrofit and
 * want no factory object.
 */
package app.di;

import com.garlanix.tg.ent.api.business.BusinessApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideBusinessApiFactory implements Factory<BusinessApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideBusinessApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<BusinessApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideBusinessApiFactory(module, retrofitProvider);
    }

    public static BusinessApi provideBusinessApi(ApiModule module, Retrofit retrofit) {
        return module.provideBusinessApi(retrofit);
    }

    /**
     * Each get() re-reads retrofitProvider and re-runs the module method, so results are not
     * shared; a null result throws NullPointerException.
     */
    @Override
    public BusinessApi get() {
        return Preconditions.checkNotNull(module.provideBusinessApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
