/*
 * Supplies a PushApi by taking a Retrofit from its provider and passing it to
 * ApiModule.providePushApi, rejecting a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.push.PushApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushApiFactory implements Factory<PushApi> {
  private final ApiModule module;

  /**
   * Queried only inside get(), so no Retrofit is requested before a PushApi is first needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PushApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    return Preconditions.checkNotNull(
  
    module.providePushApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PushApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module with a caller-supplied Retrofit and skips the null check that get() applies.
   */
  public static PushApi providePushApi(ApiModule module, Retrofit retrofit) {
    return module.providePushApi(retrofit);
  }
}
