/*
 * Supplies a NoticeApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideNoticeApi, throwing NullPointerException on a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.notice.NoticeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NoticeApiFactory implements Factory<NoticeApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NoticeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoticeApi get() {
    return Preconditions.checkNotNull(
  
    module.provideNoticeApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NoticeApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result
   * through.
   */
  public static NoticeApi provideNoticeApi(ApiModule module, Retrofit retrofit) {
    return module.provideNoticeApi(retrofit);
  }
}
