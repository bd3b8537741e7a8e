/*
 * Adapts ApiModule.provideWorkApi to a Factory<WorkApi>. It keeps the module and a
 * Provider<Retrofit>, deferring the Retrofit lookup to get(); the static provideWorkApi is the
 * direct module call with a caller-supplied Retrofit.
 */
package app.di;

import com.garlanix.tg.ent.api.work.WorkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideWorkApiFactory implements Factory<WorkApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideWorkApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<WorkApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideWorkApiFactory(module, retrofitProvider);
    }

    public static WorkApi provideWorkApi(ApiModule module, Retrofit retrofit) {
        return module.provideWorkApi(retrofit);
    }

    /**
     * A new WorkApi per call from the module; checkNotNull converts a null into
     * NullPointerException.
     */
    @Override
    public WorkApi get() {
        return Preconditions.checkNotNull(module.provideWorkApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
