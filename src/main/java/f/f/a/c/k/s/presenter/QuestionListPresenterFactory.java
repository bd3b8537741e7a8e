/*
 * Dagger factory that builds a new QuestionListPresenter from the provided QuestionApi on each get
 * call and then applies members injection to it; create wraps the constructor.
 */
package f.f.a.c.k.s.presenter;

import com.garlanix.tg.ent.api.question.QuestionApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionListPresenterFactory implements Factory<QuestionListPresenter> {
  private final MembersInjector<QuestionListPresenter> membersInjector;

  private final Provider<QuestionApi> questionApiProvider;

  public QuestionListPresenterFactory(
      MembersInjector<QuestionListPresenter> membersInjector,
      Provider<QuestionApi> questionApiProvider) {
    this.membersInjector = membersInjector;
    this.questionApiProvider = questionApiProvider;
  }

  @Override
  public QuestionListPresenter get() {
    // The API comes from the provider on every call, so whether presenters share one instance
    // depends on that provider's scope.
    return MembersInjectors.injectMembers(
        membersInjector, new QuestionListPresenter(questionApiProvider.get()));
  }

  public static Factory<QuestionListPresenter> create(
      MembersInjector<QuestionListPresenter> membersInjector,
      Provider<QuestionApi> questionApiProvider) {
    return new QuestionListPresenterFactory(membersInjector, questionApiProvider);
  }
}
