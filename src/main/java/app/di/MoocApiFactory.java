/*
 * Supplies a MoocApi by taking a Retrofit from its provider and passing it to
 * ApiModule.provideMoocApi, rejecting a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.mooc.MoocApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoocApiFactory implements Factory<MoocApi> {
  private final ApiModule module;

  /**
   * Queried only inside get(), so no Retrofit is requested before a MoocApi is first needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MoocApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoocApi get() {
    return Preconditions.checkNotNull(
  
    module.provideMoocApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoocApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MoocApiFactory(module, retrofitProvider);
  }

  /**
   * Calls the module with a caller-supplied Retrofit and skips the null check that get() applies.
   */
  public static MoocApi provideMoocApi(ApiModule module, Retrofit retrofit) {
    return module.provideMoocApi(retrofit);
  }
}
