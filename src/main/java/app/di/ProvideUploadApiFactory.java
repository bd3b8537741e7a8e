/*
 * Connects Factory<UploadApi> to ApiModule.provideUploadApi. Construction stores only the module
 * and Retrofit provider; the client is created in get(), or by the static provideUploadApi for a
 * Retrofit already held.
 */
package app.di;

import com.garlanix.tg.ent.api.upload.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideUploadApiFactory implements Factory<UploadApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideUploadApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<UploadApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideUploadApiFactory(module, retrofitProvider);
    }

    public static UploadApi provideUploadApi(ApiModule module, Retrofit retrofit) {
        return module.provideUploadApi(retrofit);
    }

    /**
     * Pulls Retrofit and creates a new UploadApi per call; a null result raises
     * NullPointerException.
     */
    @Override
    public UploadApi get() {
        return Preconditions.checkNotNull(module.provideUploadApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
