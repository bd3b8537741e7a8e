/*
 * Shows one student's submitted homework at a time from a queue of committers passed in the
 * arguments, with paging handled by the BaseHomeworkFragment parent. The first committer in the
 * list is always the current one: its id drives setCurrentPage and its name is shown in the
 * toolbar title. "Next student" drops the head of the list and reloads. A grading result (request
 * 113) marks the data as changed, which callers can read through needsRefresh.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.work.model.WorkCommitter;

import f.f.a.c.k.o0.homeworkcontract.ReportContract;
import app.homework.StudentCommitListPresenter;

import java.util.ArrayList;
import java.util.List;

public class StudentWorkListFragment extends BaseHomeworkFragment<StudentCommitListPresenter> implements ReportContract.ReportCallback {
    public static final String EXTRA_COMMITTER_LIST = "extra_committer_list";
    //当前的学生列表
    private List<WorkCommitter> committers;
    //当前的id
    private String currentCommitterId;
    //结果状态是否修改了
    private boolean resultUpdated = false;
    private Toolbar toolbar;

    public static StudentWorkListFragment newInstance(Bundle bundle) {
        StudentWorkListFragment fragment = new StudentWorkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The result stays true once any grading result has come back, so the caller can tell whether
     * its own list needs reloading.
     */
    public boolean needsRefresh() {
        return resultUpdated;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        committers = (ArrayList<WorkCommitter>) BundleUtils.getFragmentArguments(this).getSerializable(EXTRA_COMMITTER_LIST);
        // The committer list must be present and non-empty, because its first entry is read here
        // without any check.
        this.currentCommitterId = committers.get(0).getId();

    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar = rootView.findViewById(R.id.toolbar);
        setupToolbar(toolbar, String.format("%s的作业", committers.get(0).getCommitterName()));
        rootView.findViewById(R.id.tv_next_student).setOnClickListener(view -> {
            //跳到下一个学生
            if (CollectionUtils.size(committers) == 1) {
                showLongToast("已是最后一个了");
            } else {
                // Moving on removes the current student from the shared list, so earlier students
                // cannot be revisited. When only one entry is left, the list is kept and a toast
                // is shown instead.
                committers.remove(0);
                currentCommitterId = committers.get(0).getId();
                setupToolbar(toolbar, String.format("%s的作业", committers.get(0).getCommitterName()));
                refreshWithDelay();
            }
        });
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //113: 批改结果返回
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            resultUpdated = true;
            refreshWithDelay();
        }
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Every page request is for whichever committer is currently at the head of the list, so
        // after "next student" the reload fetches the new student's pages.
        presenter.getStudentCommitList(currentCommitterId, currentPage, getPageSize());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_work_list;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }
}
