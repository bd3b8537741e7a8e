/*
 * Factory for StudentApi that forwards to ApiModule.provideStudentApi. Fields are captured at
 * construction; Retrofit is pulled from the provider in get(), or supplied by the caller in the
 * static provideStudentApi.
 */
package app.di;

import com.garlanix.tg.ent.api.student.StudentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideStudentApiFactory implements Factory<StudentApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideStudentApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<StudentApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideStudentApiFactory(module, retrofitProvider);
    }

    public static StudentApi provideStudentApi(ApiModule module, Retrofit retrofit) {
        return module.provideStudentApi(retrofit);
    }

    /**
     * Two calls give two StudentApi objects because nothing is cached; a null from the module
     * throws NullPointerException.
     */
    @Override
    public StudentApi get() {
        return Preconditions.checkNotNull(module.provideStudentApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
