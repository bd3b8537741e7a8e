/*
 * Submits a new question through QuestionApi and reports the result to the view as a success flag
 * plus a message. The request uses the login-retry transformer, a loading subscriber bound to the
 * view, and addSubscription.
 */
package f.f.a.c.k.s.presenter;

import app.core.mvp.MvpPresenterImpl;
import com.garlanix.tg.ent.api.question.QuestionApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;
import f.f.a.c.k.s.contract.QuestionContract;

import java.util.Map;

import javax.inject.Inject;

public class QuestionPresenter extends MvpPresenterImpl<QuestionContract.View> implements QuestionContract.Presenter {

    private final QuestionApi questionApi;

    @Inject
    public QuestionPresenter(QuestionApi questionApi) {
        this.questionApi = questionApi;
    }

    @Override
    public void addQuestion(Map<String, Object> map) {
        addSubscription(questionApi.addQuestion(map)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onFailure(Throwable e) {
                        // A null throwable still produces a failure callback, with empty text in
                        // place of the exception message.
                        if (e != null) {
                            view.onAddQuestionResult(false, e.getMessage());
                        } else {
                            view.onAddQuestionResult(false, "");
                        }

                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // Success always passes empty text as the message.
                        view.onAddQuestionResult(true, "");
                    }
                }));
    }
}
