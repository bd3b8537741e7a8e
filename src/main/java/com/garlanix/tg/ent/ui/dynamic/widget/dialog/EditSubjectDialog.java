/*
 * Lets the user pick one subject from a five-column grid and enter a score for it, then hands the
 * updated SubjectScore to a listener. The SubjectScore list is built lazily on first use, whether
 * that comes from disableTakenSubjects or from the grid. The adapter is built on the first toggle,
 * and both are reused for as long as the dialog lives. If setSelectedSubject is called before
 * showing, the attach step prefills that subject and score and locks the grid. Confirm validates
 * the input, dismisses, writes the score into the selected object and calls back.
 */
package com.garlanix.tg.ent.ui.dynamic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.enums.SubjectType;
import com.garlanix.tg.ent.ui.dynamic.model.SubjectScore;

import f.f.a.c.k.i.adapter.SubjectScoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加科目分数弹框
 */
public class EditSubjectDialog extends Dialog {
    /**
     * The grid column count, which is also the unit that getSubjectScores pads the subject list up
     * to.
     */
    private static final int COLUMN_COUNT = 5;
    @BindView(R.id.et_subject_score)
    EditText mEtSubjectScore;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.subject_list)
    RecyclerView mSubjectList;
    private SubjectScoreAdapter adapter;
    private OnSubjectSelectedListener subjectSelectListener;

    /**
     * Holds either the object passed to setSelectedSubject or a row of the shared list.
     * submitScore writes the score into it in place, so the caller sees the change on that same
     * object.
     */
    private SubjectScore selectedSubject;
    /**
     * 为true时不再切换科目列表
     */
    private boolean scoreBound;
    /**
     * Built once by getSubjectScores. The enabled flags set by disableTakenSubjects are stored
     * here, and the grid is given this list.
     */
    private List<SubjectScore> subjectScores;

    public EditSubjectDialog(@NonNull Context context) {
        super(context, R.style.comment_dialog);
    }

    /**
     * The adapter check means repeated toggles build the grid only once.
     */
    private void initSubjectList() {
        if (adapter != null) return;
        mSubjectList.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
        adapter = new SubjectScoreAdapter();
        mSubjectList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            SubjectScore item = adapter.getItem(position);
            // Disabled rows, both taken subjects and padding cells without a subject, ignore taps.
            // A pick shows the name and toggles the grid closed, which shows the score field
            // again.
            if (item.isEnable()) {
                selectedSubject = item;
                mTvSubject.setText(item.getSubjectType().getName());
                toggleSubjectList();
            }
        });
        adapter.setData(getSubjectScores());
    }



    private void submitScore() {
        // Without a listener, confirm returns silently and the dialog stays up.
        if (subjectSelectListener == null) return;
        if (selectedSubject == null) {
            ToastUtils.showBottom("请选择科目");
            return;
        }

        String score = mEtSubjectScore.getText().toString().trim();
        if (TextUtils.isEmpty(score)) {
            ToastUtils.showBottom("请输入分数");
            return;
        }

        int subScore = NumberUtils.parseIntOrZero(score);

        // The bounds are inclusive: 0 and 150 pass, while 151 or -1 shows the range message and
        // keeps the dialog open.
        if (subScore < 0 || subScore > 150) {
            ToastUtils.showBottom("科目分数只能输入0-150的范围");
            return;
        }

        // The dialog closes before the score is stored and the listener runs. Every earlier check
        // returns early and leaves the dialog open.
        dismiss();
        selectedSubject.setScore(subScore);
        subjectSelectListener.onSubjectSelected(selectedSubject);
    }


    /**
     * 如果已有选中的科目，渲染已设置的科目和分数
     */
    private void fillExistingScore() {
        if (selectedSubject == null) return;

        mTvSubject.setText(selectedSubject.getSubjectType().getName());
        mEtSubjectScore.setText(String.valueOf(selectedSubject.getScore()));
        // Places the cursor after the prefilled digits, so a score of 95 puts it at index 2.
        mEtSubjectScore.setSelection(mEtSubjectScore.getText().toString().trim().length());

        // Nothing in this class sets this back to false, so from here on the grid stays shut and
        // the subject stays fixed for this dialog instance.
        scoreBound = true;
    }

    private void toggleSubjectList() {
        // 如果绑定^
        if (scoreBound) return;
        // Builds the grid on first use, then switches between the grid and the score field,
        // swapping the arrow icon to match.
        initSubjectList();
        if (mSubjectList.getVisibility() == View.GONE) {
            mSubjectList.setVisibility(View.VISIBLE);
            mEtSubjectScore.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.mipmap.ic_dingwei_shangbiao);
        } else {
            mEtSubjectScore.setVisibility(View.VISIBLE);
            mSubjectList.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.mipmap.ic_dingwei_xiabiao);
        }
    }


    public void setSubjectSelectListener(OnSubjectSelectedListener subjectSelectListener) {
        this.subjectSelectListener = subjectSelectListener;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        fillExistingScore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_subject);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.rl_select_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.rl_select_subject:
                toggleSubjectList();
                break;
            case R.id.tv_confirm:
                submitScore();
                break;
        }
    }


    /**
     * Must be called before the dialog attaches to its window for fillExistingScore to prefill and
     * lock. A null leaves the grid usable.
     */
    public void setSelectedSubject(SubjectScore systemSubject) {
        selectedSubject = systemSubject;
    }

    /**
     * 禁用已经选中的科目
     */
    public void disableTakenSubjects(List<SubjectScore> subjects) {
        // Matches by enum identity against the lazily built list, so it works even before the
        // dialog is created. This class only ever turns flags off.
        for (SubjectScore ss : subjects) {
            for (SubjectScore sc : getSubjectScores()) {
                if (ss.getSubjectType() == sc.getSubjectType()) {
                    sc.setEnable(false);
                }
            }
        }
    }

    /**
     * Makes one row per SubjectType, then pads with disabled rows that have no subject so the last
     * grid line is full.
     */
    private List<SubjectScore> getSubjectScores() {
        if (subjectScores == null) {
            SubjectType[] values = SubjectType.values();
            subjectScores = new ArrayList<>();

            for (SubjectType sp : values) {
                SubjectScore subjectScore = new SubjectScore();
                subjectScore.setSubjectType(sp);
                subjectScores.add(subjectScore);
            }
            // 最后一个为了填充布局,数量不够的给个空的^
            int more = subjectScores.size() % COLUMN_COUNT;
            // With 7 subjects the remainder is 2, so 3 padding rows are added for 10 in total.
            // With 10 subjects the remainder is 0, dis equals COLUMN_COUNT and no padding is
            // added.
            int dis = COLUMN_COUNT - more;
            if (dis != COLUMN_COUNT) {
                for (int i = 0; i < dis; i++) {
                    SubjectScore subjectScore = new SubjectScore();
                    subjectScore.setEnable(false);
                    subjectScores.add(subjectScore);
                }
            }
        }
        return subjectScores;
    }

    public interface OnSubjectSelectedListener {
        void onSubjectSelected(SubjectScore subjectScore);
    }
}
