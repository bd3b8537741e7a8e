/*
 * Turns ApiModule.provideStaffManageApi into a Factory<StaffManageApi>: instances hold the module
 * plus a Provider<Retrofit>, and Retrofit is requested only inside get(); the static helper takes
 * it as an argument instead.
 */
package app.di;

import com.garlanix.tg.ent.api.staff.StaffManageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideStaffManageApiFactory implements Factory<StaffManageApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideStaffManageApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<StaffManageApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideStaffManageApiFactory(module, retrofitProvider);
    }

    public static StaffManageApi provideStaffManageApi(ApiModule module, Retrofit retrofit) {
        return module.provideStaffManageApi(retrofit);
    }

    /**
     * Not cached, so each call asks the provider for Retrofit and the module for a new client;
     * null throws NullPointerException.
     */
    @Override
    public StaffManageApi get() {
        return Preconditions.checkNotNull(module.provideStaffManageApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
