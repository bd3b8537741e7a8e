/*
 * Supplies a LoginApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideLoginApi, throwing NullPointerException on a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.login.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiFactory implements Factory<LoginApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LoginApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return Preconditions.checkNotNull(
  
    module.provideLoginApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result
   * through.
   */
  public static LoginApi provideLoginApi(ApiModule module, Retrofit retrofit) {
    return module.provideLoginApi(retrofit);
  }
}
