/*
 * Factory<VipApi> forwarding to ApiModule.provideVipApi, with Retrofit taken from a provider at
 * get() time; the static provideVipApi accepts Retrofit directly and bypasses the factory.
 */
package app.di;

import com.garlanix.tg.ent.api.vip.VipApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideVipApiFactory implements Factory<VipApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideVipApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<VipApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideVipApiFactory(module, retrofitProvider);
    }

    public static VipApi provideVipApi(ApiModule module, Retrofit retrofit) {
        return module.provideVipApi(retrofit);
    }

    /**
     * Nothing is cached; each call produces another VipApi, and a null one throws
     * NullPointerException.
     */
    @Override
    public VipApi get() {
        return Preconditions.checkNotNull(module.provideVipApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
