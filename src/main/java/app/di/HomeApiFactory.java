/*
 * Dagger factory for HomeApi: get resolves a Retrofit through its provider and builds the API with
 * ApiModule.provideHomeApi, refusing null.
 */
package app.di;

import com.garlanix.tg.ent.api.home.HomeApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class HomeApiFactory implements Factory<HomeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideHomeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments; the Retrofit is first requested in get.
   */
  public static Factory<HomeApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideHomeApi(Retrofit)}. */
  public static HomeApi provideHomeApi(ApiModule instance, Retrofit retrofit) {
    // Calls the module with no null check.
    return instance.provideHomeApi(retrofit);
  }
}
