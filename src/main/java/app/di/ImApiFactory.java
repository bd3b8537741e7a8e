/*
 * Supplies an ImApi by taking a Retrofit from its provider and passing it to
 * ApiModule.provideImApi, rejecting a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.im.ImApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ImApiFactory implements Factory<ImApi> {
  private final ApiModule module;

  /**
   * Queried only inside get(), so no Retrofit is requested before the first ImApi is needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ImApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImApi get() {
    return Preconditions.checkNotNull(
  
    module.provideImApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ImApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module with a caller-supplied Retrofit and skips the null check that get() applies.
   */
  public static ImApi provideImApi(ApiModule module, Retrofit retrofit) {
    return module.provideImApi(retrofit);
  }
}
