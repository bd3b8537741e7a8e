/*
 * Dagger factory for GroupBuyingApi: get asks the provider for a Retrofit and hands it to
 * ApiModule.provideGroupBuyingApi, refusing a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class GroupBuyingApiFactory implements Factory<GroupBuyingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GroupBuyingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupBuyingApi get() {
    // A null from the module becomes a NullPointerException carrying this message, because the
    // binding is not nullable.
    return Preconditions.checkNotNull(
        module.provideGroupBuyingApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments; nothing is built until get is called.
   */
  public static Factory<GroupBuyingApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new GroupBuyingApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideGroupBuyingApi(Retrofit)}. */
  public static GroupBuyingApi provideGroupBuyingApi(ApiModule instance, Retrofit retrofit) {
    // Skips the null check that get performs.
    return instance.provideGroupBuyingApi(retrofit);
  }
}
