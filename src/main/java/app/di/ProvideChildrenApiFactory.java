/*
 * Wraps ApiModule.provideChildrenApi as a Factory<ChildrenApi>. Fields are set once and final;
 * Retrofit comes from the provider at get() time, or from the caller in the static
 * provideChildrenApi.
 */
package app.di;

import com.garlanix.tg.ent.api.children.ChildrenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideChildrenApiFactory implements Factory<ChildrenApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideChildrenApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<ChildrenApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideChildrenApiFactory(module, retrofitProvider);
    }

    public static ChildrenApi provideChildrenApi(ApiModule module, Retrofit retrofit) {
        return module.provideChildrenApi(retrofit);
    }

    /**
     * The provider is asked for Retrofit before the module builds the client, and checkNotNull
     * then rejects a null client with NullPointerException.
     */
    @Override
    public ChildrenApi get() {
        return Preconditions.checkNotNull(module.provideChildrenApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
