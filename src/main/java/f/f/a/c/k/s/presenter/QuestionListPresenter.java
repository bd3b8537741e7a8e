/*
 * Fetches one page of questions per loadQuestions call and hands the list back to the attached
 * view. The view supplies both the page size and the page number. The request passes through the
 * shared login-retry transformer. ListSubscriber receives the view and the loadMore flag for its
 * list handling, and the subscription is registered with the base presenter.
 */
package f.f.a.c.k.s.presenter;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.s.contract.QuestionListContract;
import com.garlanix.tg.ent.api.question.Question;
import com.garlanix.tg.ent.api.question.QuestionApi;
import com.garlanix.tg.ent.refresh.ListSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads questions page by page for View. The view owns the paging state; this class only forwards
 * the page size and page number it is given.
 */
public class QuestionListPresenter extends MvpPresenterImpl<QuestionListContract.View>
        implements QuestionListContract.Presenter {

    QuestionApi questionApi;

    @Inject
    public QuestionListPresenter(QuestionApi questionApi) {
        this.questionApi = questionApi;
    }


    @Override
    public void loadQuestions(final boolean loadMore) {
        // Needs an attached view; the page number comes from the view together with the loadMore
        // flag, so the view decides which page comes next.
        int pageSize = view.getPageSize();
        int pageNumber = view.getNextPage(loadMore);
        addSubscription(questionApi.pageQuestion(pageSize, pageNumber)
                .compose(RxTransformers.<HttpResult<HttpPager<Question>>>loginRetryTransformer())
                .subscribe(new ListSubscriber<HttpResult<HttpPager<Question>>>(view, loadMore){
                    @Override
                    public void onData(HttpResult<HttpPager<Question>> data) {
                        List<Question> list = data.getResult().getList();
                        // The same loadMore flag is passed back, so the view knows which kind of
                        // request this list answers.
                        view.onQuestions(list, loadMore);
                    }

                    @Override
                    public void onErrorDetail(Throwable t) {
                        // Adds nothing beyond ListSubscriber's own error handling.
                        super.onErrorDetail(t);
                    }
                }));
    }
}
