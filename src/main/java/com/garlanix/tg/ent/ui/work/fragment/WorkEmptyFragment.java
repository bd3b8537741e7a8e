/*
 * Applies the inherited homework list to one homework, identified by workId. Row flattening, check
 * and edit clicks, and deletion come from the base class. On top of that it reads workId, injects
 * its presenter, and pages with the base size of 10. When a check screen returns RESULT_OK for
 * request 113, it asks the host WorkManagerActivity to refresh.
 */
package com.garlanix.tg.ent.ui.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity;

import f.f.a.c.k.o0.homeworkcontract.ArchiveContract;
import app.homework.HomeworkCommitListPresenter;

/**
 * Pages through presenter.getHomeworkCommitList for workId, with the empty-page layout as its
 * footer.
 */
public class WorkEmptyFragment extends BaseHomeworkFragment<HomeworkCommitListPresenter> implements ArchiveContract.ArchiveCallback {
    /**
     * Read in onBeforeInflate and passed unchanged into every page request.
     */
    private String workId;

    public static WorkEmptyFragment newInstance(Bundle bundle) {
        WorkEmptyFragment fragment = new WorkEmptyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBeforeInflate() {
        // super runs first so the base class reads eId before workId is read here.
        super.onBeforeInflate();
        Bundle args = BundleUtils.getFragmentArguments(this);
        workId = args.getString("workId");
    }

    @Override
    public View createFooterView(ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_work_page_empty, container, false);
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This catches the 113 results from the check screens opened by the base class's row
        // clicks. The host must be a WorkManagerActivity or the cast throws.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            ((WorkManagerActivity) activity).refreshDetail();
        }
    }

    @Override
    public void setCurrentPage(int page) {
        // page comes from the base list's paging; getPageSize gives 10 from the base class.
        presenter.getHomeworkCommitList(workId, page, getPageSize());
    }
}
