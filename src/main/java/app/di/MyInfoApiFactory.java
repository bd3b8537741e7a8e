/*
 * Supplies a MyInfoApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideMyInfoApi, throwing NullPointerException on a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.mine.MyInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyInfoApiFactory implements Factory<MyInfoApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MyInfoApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyInfoApi get() {
    return Preconditions.checkNotNull(
  
    module.provideMyInfoApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyInfoApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MyInfoApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result
   * through.
   */
  public static MyInfoApi provideMyInfoApi(ApiModule module, Retrofit retrofit) {
    return module.provideMyInfoApi(retrofit);
  }
}
