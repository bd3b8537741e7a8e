/*
 * Lets Dagger obtain an AttendRecordApi on demand by pairing ApiModule with a Provider<Retrofit>;
 * construction stores both without touching Retrofit, and only get() or the static
 * provideAttendRecordApi reaches retrofit.create through the module.
 */
package app.di;

import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideAttendRecordApiFactory implements Factory<AttendRecordApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideAttendRecordApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<AttendRecordApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideAttendRecordApiFactory(module, retrofitProvider);
    }

    public static AttendRecordApi provideAttendRecordApi(ApiModule module, Retrofit retrofit) {
        return module.provideAttendRecordApi(retrofit);
    }

    /**
     * A fresh proxy per call, since neither this class nor the module keeps one; checkNotNull
     * turns a null into NullPointerException.
     */
    @Override
    public AttendRecordApi get() {
        return Preconditions.checkNotNull(module.provideAttendRecordApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
