/*
 * Supplies a ResumeApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideResumeApi, throwing NullPointerException if the module returns null.
 */
package app.di;

import com.garlanix.tg.ent.api.resume.ResumeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ResumeApiFactory implements Factory<ResumeApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ResumeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResumeApi get() {
    return Preconditions.checkNotNull(
  
    module.provideResumeApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResumeApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ResumeApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result
   * through.
   */
  public static ResumeApi provideResumeApi(ApiModule module, Retrofit retrofit) {
    return module.provideResumeApi(retrofit);
  }
}
