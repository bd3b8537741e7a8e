/*
 * Collects a question from one text field, checks it, and sends it with the logged-in user's
 * nickname through the injected presenter's addQuestion. submitQuestion relies on initData having
 * created the params map and looked up the nickname, and the submit menu item is its only caller.
 * The presenter answers through onAddQuestionResult, which on success finishes the host activity
 * with RESULT_OK from a dialog's listener and on failure leaves the form open.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;

import app.session.SessionManager;
import f.f.a.c.k.s.contract.QuestionContract;
import f.f.a.c.k.s.presenter.QuestionPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Form for submitting a question. Submission goes through presenter.addQuestion, and the outcome
 * comes back in onAddQuestionResult.
 */
public class AddQuestionFragment extends LazyFragment<QuestionPresenter> implements QuestionContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_feedback)
    EditText                 editFeedback;

    /**
     * Sent as p_id; no method here reassigns it, so every submission carries 0.
     */
    private int parentId = 0;
    /**
     * Only title has an initializer; nickname starts null until initData copies it from the
     * session.
     */
    private String nickname,title = "";
    /**
     * Created once in initData and reused, so each submission overwrites the same four keys.
     */
    private Map<String, Object> params;

    public static AddQuestionFragment newInstance() {
        AddQuestionFragment fragment = new AddQuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty text or more than 500 characters shows a bottom toast and returns before params is
     * touched; 500 characters pass, 501 are rejected.
     */
    private void submitQuestion() {
        if (TextUtils.isEmpty(editFeedback.getText().toString())) {
            ToastUtils.showBottom(getString(R.string.words_empty));
            return;
        }

        if (editFeedback.getText().toString().length()> 500){
            ToastUtils.showBottom(getString(R.string.words_oversize));
            return;
        }
// Still null when initData found no login info or no user info; an empty string is sent instead.
if (nickname==null){
    nickname="";
}
        params.put("title", title);
        params.put("content", editFeedback.getText().toString());
        params.put("nickname", nickname);
        params.put("p_id", parentId);

        presenter.addQuestion(params);
    }

    /**
     * On success the activity result is set and the activity finished only inside the dialog
     * listener; on failure the presenter's message is toasted and the form stays editable for
     * another try.
     */
    @Override
    public void onAddQuestionResult(boolean success, String msgResult) {
        if(success) {
            CommonDialog dialog = DialogFactory.createCommonDialog(activity);
            dialog.setContent("问题提交成功");
            dialog.setListener( () -> {
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            });
        } else {
            ToastUtils.showBottom(msgResult);
        }
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(toolbar, R.string.title_answer_questions);
        if (SessionManager.getInstance().getLoginInfo()!=null
                && SessionManager.getInstance().getLoginInfo().getUserInfo()!=null){


            nickname=SessionManager.getInstance().getLoginInfo().getUserInfo().getNickname();
        }
        params = new HashMap<>();
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the submit item triggers submission; the call still falls through to the superclass
        // for every item.
        if(item.getItemId() == R.id.act_submit) {
            submitQuestion();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_question;
    }
}
