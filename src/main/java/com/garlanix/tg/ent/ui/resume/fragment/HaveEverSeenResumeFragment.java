/*
 * Toolbar list screen of resumes the user has already viewed. The presenter loads pages, the
 * single ResumeAdapter shows them, and a tap on a row opens that resume's detail page. initParams
 * must run the component injection before any page request, because setCurrentPage calls straight
 * into presenter.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.resume.adapter.ResumeAdapter;

import app.resume.presenter.WatchResumePresenter;
import resume.contract.ResumeIndexContract;

/**
 * 已浏览过的简历
 */

public class HaveEverSeenResumeFragment extends BaseToolbarListFragment<WatchResumePresenter> implements ResumeIndexContract.View {

    private ResumeAdapter resumeAdapter;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_have_ever_seen);
    }

    @Override
    protected void initParams() {
        // Fills presenter; if this has not run, the first setCurrentPage call would dereference a
        // null field.
        createComponent().inject(this);
    }

    public static HaveEverSeenResumeFragment newInstance(Bundle arg) {
        HaveEverSeenResumeFragment fragment = new HaveEverSeenResumeFragment();
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Built on the first call and reused after that, so every call returns the same adapter
        // and the click listener is attached only once.
        if (resumeAdapter == null) {
            resumeAdapter = new ResumeAdapter();
            resumeAdapter.setSelectable(true);
            resumeAdapter.setOnItemClickListener((view, position) -> {
                // Looks up the tapped row's Resume by its adapter position and opens the detail
                // page for that resume's id.
                startActivity(H5Navigator.openResumeDetail(activity, resumeAdapter.getItem(position).getId()));
            });
        }
        return resumeAdapter;
    }


    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void setCurrentPage(int pageNo) {
        // Forwards the page number together with the base class page size; the loading itself is
        // left to the presenter.
        presenter.requestPage(pageNo, getPageSize());
    }


    @Override
    public View createFooterView(ViewGroup parent) {
        // The layout is inflated against parent without attaching it, and its message tells the
        // user that no resume has been viewed yet.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        TextView textView = inflate.findViewById(R.id.tv_page_empty_msg);
        textView.setText("您还没有查看过简历");
        return inflate;
    }

}
