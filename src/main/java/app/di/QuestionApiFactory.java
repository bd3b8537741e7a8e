/*
 * Supplies a QuestionApi by fetching a Retrofit from its provider and handing it to
 * ApiModule.provideQuestionApi, throwing NullPointerException if the module returns null.
 */
package app.di;

import com.garlanix.tg.ent.api.question.QuestionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuestionApiFactory implements Factory<QuestionApi> {
  private final ApiModule module;

  /**
   * Only consulted inside get(), so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public QuestionApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    
    this.module = module;
    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuestionApi get() {
    return Preconditions.checkNotNull(
  
    module.provideQuestionApi(retrofitProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new QuestionApiFactory(module, retrofitProvider);
  }

  /**
   * Direct call into the module with a given Retrofit; unlike get(), it lets a null result through
   * unchecked.
   */
  public static QuestionApi provideQuestionApi(ApiModule module, Retrofit retrofit) {
    return module.provideQuestionApi(retrofit);
  }
}
