/*
 * Pairs a question-submission view with a presenter that sends a field map and reports success or
 * failure with a message.
 */
package f.f.a.c.k.s.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

public interface QuestionContract {

    interface View extends MvpView {
        void onAddQuestionResult(boolean b, String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void addQuestion(Map<String, Object> map);
    }
}
