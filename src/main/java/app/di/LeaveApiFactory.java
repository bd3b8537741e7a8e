/*
 * Supplies a LeaveApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideLeaveApi, throwing NullPointerException on a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.leave.LeaveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LeaveApiFactory implements Factory<LeaveApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LeaveApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeaveApi get() {
    return Preconditions.checkNotNull(
  
    module.provideLeaveApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaveApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LeaveApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result
   * through.
   */
  public static LeaveApi provideLeaveApi(ApiModule module, Retrofit retrofit) {
    return module.provideLeaveApi(retrofit);
  }
}
