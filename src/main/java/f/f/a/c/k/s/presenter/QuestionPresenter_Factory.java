/*
 * Builds QuestionPresenter instances for Dagger. Each get call takes a fresh QuestionApi from the
 * provider, constructs the presenter, then runs the members injector on it before returning.
 * create only wraps the given injector and provider; nothing is resolved until get.
 */
package f.f.a.c.k.s.presenter;

import com.garlanix.tg.ent.api.question.QuestionApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
    private final MembersInjector<QuestionPresenter> membersInjector;

    /**
     * Supplies the API passed to the presenter's constructor.
     */
    private final Provider<QuestionApi> questionApiProvider;

    public QuestionPresenter_Factory(
            MembersInjector<QuestionPresenter> membersInjector, Provider<QuestionApi> questionApiProvider) {
        this.membersInjector = membersInjector;
        this.questionApiProvider = questionApiProvider;
    }

    @Override
    public QuestionPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new QuestionPresenter(
                        questionApiProvider.get()));
    }

    public static Factory<QuestionPresenter> create(
            MembersInjector<QuestionPresenter> membersInjector,
            Provider<QuestionApi> questionApiProvider) {
        return new QuestionPresenter_Factory(membersInjector, questionApiProvider);
    }
}
