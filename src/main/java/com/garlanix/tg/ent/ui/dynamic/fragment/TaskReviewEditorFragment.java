/*
 * Edits a task review for one child. The user picks a single student, adds subject scores to a
 * list, writes text, and submits all of it together. onCanPublishResult sets hasStudents and
 * enables publishing, and the choose-child and add-subject taps check that flag first. A chosen
 * child is stored in selectedStudent and shown with name, avatar and course tags, and canSubmit
 * refuses to go on without one. The subject adapter holds the scores, supplies the subject
 * dialog's taken subjects, counts toward isContentEmpty and is sent as taskList.
 */
package com.garlanix.tg.ent.ui.dynamic.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.dynamic.model.CanPublishBean;
import com.garlanix.tg.ent.ui.dynamic.model.SubjectScore;
import com.garlanix.tg.ent.ui.dynamic.widget.dialog.EditSubjectDialog;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.SelectChildActivity;
import com.garlanix.tg.ent.ui.trends.elrinix.model.StudentSelectItemsBean;

import f.f.a.c.k.i.adapter.SubjectTaskAdapter;
import app.comment.StoreTagViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 任务点评
 */
public class TaskReviewEditorFragment extends BaseTrendsEditorFragment {
    @BindView(R.id.subject_list)
    RecyclerView mSubjectList;
    @BindView(R.id.tv_child_name)
    TextView mTvChildName;
    @BindView(R.id.iv_child_avatar)
    ImageView mIvChildAvatar;
    @BindView(R.id.ll_trust_type)
    LinearLayout mLlTrustType;
    @BindView(R.id.tv_add_subject)
    TextView mTvAddSubject;

    /**
     * This stays false until onCanPublishResult reports students. Until then, choosing a child and
     * adding a subject only show a toast.
     */
    private boolean hasStudents;
    /**
     * Null until a child is chosen; onStudentsSelected keeps only the first student of the list it
     * receives.
     */
    private StudentSelectItemsBean selectedStudent;

    private SubjectTaskAdapter subjectAdapter;

    public static TaskReviewEditorFragment newInstance(Bundle args) {
        TaskReviewEditorFragment fragment = new TaskReviewEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getSourceType() {
        return 1;
    }

    @Override
    protected void setupExtraViews() {
        mSubjectList.setLayoutManager(new LinearLayoutManager(context));
        subjectAdapter = new SubjectTaskAdapter();
        mSubjectList.setAdapter(subjectAdapter);
        mSubjectList.setNestedScrollingEnabled(true);
        // Tapping an item's edit area removes that subject score from the list.
        subjectAdapter.setOnItemChildClickListener((parentView, view, position) -> {
            if (view.getId() == R.id.fl_trends_edit) {
                subjectAdapter.remove(position);
            }
        });
    }

    @Override
    protected boolean isContentEmpty() {
        // The editor counts as empty only when the base content is empty and no subject score has
        // been added.
        return super.isContentEmpty() && subjectAdapter.isEmpty();
    }

    @Override
    protected boolean canSubmit() {
        // The child check runs before the base checks, so a missing child shows its toast first.
        if (selectedStudent == null) {
            showToast("请选择小孩");
            return false;
        }

        return super.canSubmit();
    }

    @Override
    protected TrendsType getTrendsType() {
        return TrendsType.REVIEW;
    }

    @OnClick({R.id.rl_choose_child, R.id.tv_add_subject})
    public void onExtendClick(View view) {
        switch (view.getId()) {
        case R.id.rl_choose_child:
            if (hasStudents) {
                openChildSelector();
            } else {
                showToast("您暂无学生");
            }
            break;
        case R.id.tv_add_subject:
            if (hasStudents) {
                initKeyboard();
            } else {
                showToast("您暂无学生");
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected Intent createChildSelectIntent() {
        ArrayList<StudentSelectItemsBean> student = new ArrayList<>();
        // The current child, if any, is passed as a one-item list under "extra_filter_select";
        // with no child the list is empty.
        if (selectedStudent != null) {
            student.clear();
            student.add(selectedStudent);
        }
        Intent intent = SelectChildActivity.createSingleSelectIntent(context);
        intent.putParcelableArrayListExtra("extra_filter_select", student);
        return intent;
    }

    private void initKeyboard() {
        List<SubjectScore> list = subjectAdapter.getData();
        EditSubjectDialog dialog = new EditSubjectDialog(context);
        // The current scores are passed so the dialog can disable subjects already taken.
        dialog.disableTakenSubjects(list);
        dialog.setSubjectSelectListener(type -> subjectAdapter.addScore(type));
        dialog.show();
    }

    @Override
    protected String getEditorHint() {
        return getString(R.string.trends_task_review_editor_hint);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.trends_task_review);
    }

    @Override
    protected Map<String, Object> buildSubmitParams(Map<String, Object> params) {
        List<StudentSelectItemsBean> childList = new ArrayList<>();
        // The list always holds exactly one entry, so isSendAll below is always 0.
        childList.add(selectedStudent);
        params.put("childList", childList);
        params.put("taskList", subjectAdapter.getData());
        params.put("isSendAll", childList.size() > 0 ? 0 : 1);
        return params;
    }

    @Override
    protected void onStudentsSelected(ArrayList<StudentSelectItemsBean> students) {
        // An empty selection leaves the previous child and its display unchanged.
        if (!CollectionUtils.isEmpty(students)) {
            this.selectedStudent = students.get(0);
            bindChild(selectedStudent);
        }
    }

    private void bindChild(StudentSelectItemsBean bean) {
        if (bean == null) { return; }
        mTvChildName.setText(bean.getName());
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(bean.getHeadUrl())
                .placeholder(R.mipmap.ic_default_avatar))
                .error(R.mipmap.ic_default_avatar))
                .into(mIvChildAvatar);

        // The child's course list is passed to StoreTagViews together with mLlTrustType.
        StoreTagViews.addStringTags(mLlTrustType, bean.getCourseList());
    }

    @Override
    public void onCanPublishResult(boolean isSuccess, CanPublishBean bean, String msg) {
        if (isSuccess) {
            // On failure hasStudents keeps its previous value. In both the failure case and the
            // no-students case, the name label turns into a red no-students notice.
            hasStudents = bean.isResult();
            if (!bean.isResult()) {
                mTvChildName.setText("您暂无学生");
                mTvChildName.setTextColor(Color.parseColor("#FF0000"));
            }
        } else {
            mTvChildName.setText("您暂无学生");
            mTvChildName.setTextColor(Color.parseColor("#FF0000"));
        }
        setCanPublish(hasStudents);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_review;
    }
}
