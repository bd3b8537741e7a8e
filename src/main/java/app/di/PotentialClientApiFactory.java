/*
 * Supplies a PotentialClientApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.providePotentialClientApi, throwing NullPointerException if the module returns null.
 */
package app.di;

import com.garlanix.tg.ent.api.home.PotentialClientApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PotentialClientApiFactory implements Factory<PotentialClientApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit from the
   * provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PotentialClientApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PotentialClientApi get() {
    return Preconditions.checkNotNull(
  
    module.providePotentialClientApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PotentialClientApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PotentialClientApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result through
   * unchecked.
   */
  public static PotentialClientApi providePotentialClientApi(ApiModule module,
      Retrofit retrofit) {
    return module.providePotentialClientApi(retrofit);
  }
}
