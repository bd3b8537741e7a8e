/*
 * Dagger factory for FaceRecognizeApi: each get takes a Retrofit from the injected provider,
 * passes it to ApiModule.provideFaceRecognizeApi and rejects a null result.
 */
package app.di;

import com.garlanix.tg.ent.api.attendrecord.FaceRecognizeApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class FaceRecognizeApiFactory implements Factory<FaceRecognizeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FaceRecognizeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FaceRecognizeApi get() {
    // Throws a NullPointerException with this message if the module returns null, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideFaceRecognizeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments; no Retrofit is requested until get runs.
   */
  public static Factory<FaceRecognizeApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new FaceRecognizeApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideFaceRecognizeApi(Retrofit)}. */
  public static FaceRecognizeApi provideFaceRecognizeApi(ApiModule instance, Retrofit retrofit) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideFaceRecognizeApi(retrofit);
  }
}
