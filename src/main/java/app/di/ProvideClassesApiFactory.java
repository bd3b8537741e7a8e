/*
 * Holds ApiModule and a Provider<Retrofit> so a ClassesApi can be built on request via
 * ApiModule.provideClassesApi; create is a static alias for the constructor, and the static
 * provideClassesApi bypasses the provider.
 */
package app.di;

import com.garlanix.tg.ent.api.classes.ClassesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideClassesApiFactory implements Factory<ClassesApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideClassesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<ClassesApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideClassesApiFactory(module, retrofitProvider);
    }

    public static ClassesApi provideClassesApi(ApiModule module, Retrofit retrofit) {
        return module.provideClassesApi(retrofit);
    }

    /**
     * Not memoized, so repeated calls give distinct proxies, over the same Retrofit when that
     * provider is scoped; null throws NullPointerException.
     */
    @Override
    public ClassesApi get() {
        return Preconditions.checkNotNull(module.provideClassesApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
