/*
 * Pairs a refreshable question list view with a presenter whose loadQuestions and onQuestions both
 * carry a refresh flag.
 */
package f.f.a.c.k.s.contract;

import app.core.mvp.MvpPresenter;
import com.garlanix.tg.ent.api.question.Question;
import com.garlanix.tg.ent.refresh.RefreshView;

import java.util.List;

public interface QuestionListContract {

    interface View extends RefreshView {
        void onQuestions(List<Question> result, boolean refresh);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadQuestions(boolean refresh);
    }
}
