/*
 * Supplies the Retrofit instance by passing the application from its provider to
 * ApiModule.provideRetrofit and rejecting a null result. The Api factories in this package take a
 * Provider<Retrofit>, which this Factory can serve as.
 */
package app.di;

import com.garlanix.tg.ent.common.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<BaseApplication> applicationProvider;

  public RetrofitFactory(ApiModule module, Provider<BaseApplication> applicationProvider) {
    
    this.module = module;
    
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
  
    module.provideRetrofit(applicationProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module, Provider<BaseApplication> applicationProvider) {
    return new RetrofitFactory(module, applicationProvider);
  }

  /**
   * Direct call into the module with a given application, bypassing the null check made in get().
   */
  public static Retrofit provideRetrofit(ApiModule module, BaseApplication application) {
    return module.provideRetrofit(application);
  }
}
