/*
 * Supplies an OauthApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideOauthApi, throwing NullPointerException on a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.oauth.OauthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OauthApiFactory implements Factory<OauthApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OauthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OauthApi get() {
    return Preconditions.checkNotNull(
  
    module.provideOauthApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OauthApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new OauthApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result
   * through.
   */
  public static OauthApi provideOauthApi(ApiModule module, Retrofit retrofit) {
    return module.provideOauthApi(retrofit);
  }
}
