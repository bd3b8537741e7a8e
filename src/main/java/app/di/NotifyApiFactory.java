/*
 * Supplies a NotifyApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideNotifyApi, throwing NullPointerException on a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.notify.NotifyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotifyApiFactory implements Factory<NotifyApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NotifyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotifyApi get() {
    return Preconditions.checkNotNull(
  
    module.provideNotifyApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifyApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NotifyApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result
   * through.
   */
  public static NotifyApi provideNotifyApi(ApiModule module, Retrofit retrofit) {
    return module.provideNotifyApi(retrofit);
  }
}
