/*
 * Exposes ApiModule.provideAttendApi as a Factory<AttendApi>: create and the constructor only
 * store the module and Retrofit provider, and the work happens in get() or in the static
 * provideAttendApi, which skips the provider.
 */
package app.di;

import com.garlanix.tg.ent.api.attend.AttendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideAttendApiFactory implements Factory<AttendApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideAttendApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<AttendApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideAttendApiFactory(module, retrofitProvider);
    }

    public static AttendApi provideAttendApi(ApiModule module, Retrofit retrofit) {
        return module.provideAttendApi(retrofit);
    }

    /**
     * Runs the provider, then the module method, on each call; a null AttendApi fails with
     * NullPointerException carrying the message shown.
     */
    @Override
    public AttendApi get() {
        return Preconditions.checkNotNull(module.provideAttendApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
