/*
 * Shows the committers for one homework, identified by workId. Every refresh calls
 * presenter.getHomeworkDetail, and the empty-page layout is used as the footer. A child click
 * opens the student commit list for eId with the matching committers from that row onward, using
 * request code 113. When that screen returns RESULT_OK, the host WorkManagerActivity is told to
 * refresh its detail.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.work.activity.StudentWorkCommitListActivity;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity;
import com.garlanix.tg.ent.ui.work.model.WorkCommitter;

import app.homework.adapter.WorkCommitterAdapter;
import f.f.a.c.k.o0.homeworkcontract.CommentContract;
import app.homework.HomeworkCommitDetailPresenter;

import java.util.ArrayList;

public class WorkCommitListFragment extends BaseListFragment<HomeworkCommitDetailPresenter> implements CommentContract.CommentCallback {
    /**
     * The adapter is created lazily in getListConfig. workId and eId are read from the arguments
     * before inflation and may be null if absent.
     */
    private WorkCommitterAdapter adapter;
    private String workId;
    private String eId;

    public static WorkCommitListFragment newInstance(Bundle bundle) {
        WorkCommitListFragment fragment = new WorkCommitListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createFooterView(ViewGroup container) {
        // The footer is inflated against container without being attached, leaving the list to add
        // it.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_work_page_empty, container, false);
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        workId = args.getString("workId");
        eId = args.getString("eId");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity must be a WorkManagerActivity; any other host makes this cast throw
        // ClassCastException.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            ((WorkManagerActivity) activity).refreshDetail();
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new WorkCommitterAdapter();
            // The lambda's adapter parameter hides the field, but buildCommitterList uses the
            // field.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                ArrayList<WorkCommitter> result = buildCommitterList(position);
                startActivityForResult(StudentWorkCommitListActivity.createIntent(activity, eId, result), 113);
            });
        }
        return adapter;
    }

    // Collects the committed or abnormal submissions from the clicked position onwards
    private ArrayList<WorkCommitter> buildCommitterList(int position) {
        ArrayList<WorkCommitter> result = new ArrayList<>();
        // Only STATUS_COMMIT and STATUS_COMMIT_REPLY rows pass, so the clicked row is included
        // only if it matches. Example: statuses [commit, none, reply, commit] clicked at 1 give
        // the rows at 2 and 3. The result can be empty.
        for (int i = position; i < adapter.getData().size(); i++) {
            WorkCommitter item = adapter.getItem(i);
            if (item.getCommitStatus() == WorkCommitter.STATUS_COMMIT || item.getCommitStatus() == WorkCommitter.STATUS_COMMIT_REPLY) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Load-more is off because the detail request returns the whole list at once.
        return false;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is ignored; every refresh calls getHomeworkDetail with workId.
        presenter.getHomeworkDetail(workId);
    }
}
