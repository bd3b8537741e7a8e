/*
 * Lists the user's questions, each with the first platform reply if there is one, in a swipe list
 * with pull-to-refresh and load-more, and lets the user ask a new question. initViews injects the
 * presenter, which initData then needs to set up the toolbar and list and to request the first
 * page. The presenter answers through onQuestions, whose fresh flag decides whether to replace or
 * append. Asking opens AddQuestionActivity for a result, and RESULT_OK reloads from the start.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.question.Question;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.widget.recycle.DividerDecoration;
import com.garlanix.tg.ent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.ent.common.widget.recycle.adapter.SimpleRecyclerAdapter;
import com.garlanix.tg.ent.common.widget.recycle.adapter.SparseViewHolder;
import com.garlanix.tg.ent.refresh.BaseRefreshPresenter;
import com.garlanix.tg.ent.ui.mine.activity.AddQuestionActivity;

import f.f.a.c.k.s.contract.QuestionListContract;
import f.f.a.c.k.s.presenter.QuestionListPresenter;

import java.util.List;

public class QuestionFragment extends BaseRefreshPresenter<QuestionListPresenter> implements QuestionListContract.View {

    /**
     * Created in initRecyclerView, so onQuestions must not run before initData has built it.
     */
    SimpleRecyclerAdapter<Question> questionAdapter;

    /**
     * Pairs the startActivityForResult call in onClick with the check in onActivityResult.
     */
    private final int requestCode = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_recycler_questions)
    SwipeRecyclerView mSwipeRecyclerView;

    public static QuestionFragment newInstance() {
        Bundle args = new Bundle();
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        questionAdapter = new SimpleRecyclerAdapter<Question>(context, R.layout.item_question) {
            @Override
            public void bindItem(SparseViewHolder holder, Question question, int position) {
                TextView tvCtime = holder.getTextView(R.id.tv_ctime);
                TextView tvQuestion = holder.getTextView(R.id.tv_question);
                TextView tvAnswer = holder.getTextView(R.id.tv_answer);
                // Formats the same timestamp twice, once as a date and once as hours and minutes,
                // and joins them with a space.
                tvCtime.setText(DateTimeUtils.formatTime(question.getCtime(), "yyyy-MM-dd")
                        + " " + DateTimeUtils.formatTime(question.getCtime(), "HH:mm"));
                tvQuestion.setText(question.getContent());
                // Only the first reply is shown. A null or empty reply list sets the view to GONE,
                // which also hides text left from a recycled row that showed a reply.
                if (question.getReply() != null && question.getReply().size() > 0) {
                    tvAnswer.setVisibility(View.VISIBLE);
                    Question.Reply reply = question.getReply().get(0);
                    tvAnswer.setText("平台回复:" + reply.getContent());
                } else {
                    tvAnswer.setVisibility(View.GONE);
                }
            }
        };
        mSwipeRecyclerView.setRefreshEnable(true);
        mSwipeRecyclerView.setAdapter(questionAdapter);
        mSwipeRecyclerView.getRecyclerView().addItemDecoration(new DividerDecoration(context));
        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks for fresh data (true), and load-more asks for the next
                // batch (false). onQuestions receives the same flag.
                presenter.loadQuestions(true);
            }

            @Override
            public void onLoadMore() {
                presenter.loadQuestions(false);
            }
        });
        bindSwipeRecyclerView(mSwipeRecyclerView);
    }

    @Override
    public void initViews() {
        // Must come before initData, which calls presenter.loadQuestions.
        createComponent().inject(this);
    }

    @Override
    public void initData() {
        setupToolbarWithResId(mToolbar, R.string.title_answer_questions);
        initRecyclerView();
        presenter.loadQuestions(true);
    }

    @Override
    public void onQuestions(List<Question> questions, boolean fresh) {
        // fresh true replaces all items, for a first load or refresh. false appends, for
        // load-more.
        if (fresh) {
            questionAdapter.replaceItems(questions);
        } else {
            questionAdapter.addItems(questions);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results other than RESULT_OK are ignored, so cancelling the ask
        // screen leaves the list as it is.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadQuestions(true);
            }
        }
    }

    @OnClick(R.id.ll_btn_ask)
    public void onClick() {
        activity.overridePendingTransition(0, R.anim.pop_exit_bottom_activity);
        // AddQuestionActivity.startAddQuestion supplies the Intent, and the result comes back to
        // onActivityResult with requestCode 1.
        startActivityForResult(AddQuestionActivity.startAddQuestion(context), requestCode);
    }
}
