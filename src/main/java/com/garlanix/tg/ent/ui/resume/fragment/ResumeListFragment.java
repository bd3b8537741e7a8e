/*
 * Shows a paged list of resumes narrowed by a filter bar, plus a label with the account's
 * remaining recruit points. Filter edits arrive through onChange and trigger a delayed refresh.
 * Each page request in setCurrentPage sends the current filter options to the presenter. The
 * points label is reloaded on every onResume and opens the recruit point list when tapped. A
 * toolbar menu item starts teacher registration for a result, and an OK result for request code 1
 * refreshes the list.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.resume.activity.RecruitPointListActivity;
import com.garlanix.tg.ent.ui.resume.activity.TeacherRegistrationActivity;
import com.garlanix.tg.ent.ui.resume.adapter.ResumeAdapter;
import com.garlanix.tg.ent.ui.resume.model.RecruitPointDetail;
import com.garlanix.tg.ent.ui.resume.widget.ResumeFilterLayout;

import resume.contract.RecruitPointContract;
import app.resume.filter.menu.ChangeListener;
import app.resume.format.ResumeTextUtils;
import resume.popup.ResumeInfoPopup;
import app.resume.presenter.ResumeListPresenter;

import java.util.HashMap;

/**
 * 简历列表界面
 */

public class ResumeListFragment extends BaseToolbarListFragment<ResumeListPresenter> implements RecruitPointContract.View, ChangeListener {

    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;

    private ResumeFilterLayout filterLayout;
    private TextView recruitPointText;
    private ResumeInfoPopup detailDialog;

    private ResumeAdapter resumeAdapter;

    public static ResumeListFragment newInstance(Bundle bundle) {
        ResumeListFragment listFragment = new ResumeListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void onChange() {
        refreshWithDelay();
    }

    @Override
    public View createFooterView(ViewGroup parent) {
        // Empty-state view telling the user that no resumes match and suggesting other filter
        // choices.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        TextView emptyMsg = view.findViewById(R.id.tv_page_empty_msg);
        emptyMsg.setText("没有符合的简历\n您可以尝试切换其它筛选条件");
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The filter layout and the points label are looked up from rootView here. Until this
        // runs, the fields that setCurrentPage and onRecruitPointDetailLoaded use are null.
        filterLayout = rootView.findViewById(R.id.resume_filter_layout);
        recruitPointText = rootView.findViewById(R.id.tv_recruit_point);
        filterLayout.setFilterOptionsChangeListener(this);
        filterLayout.addDefaultItem();
        mToolbarDivider.setVisibility(View.GONE);
        recruitPointText.setOnClickListener(view ->
                startActivity(new Intent(activity, RecruitPointListActivity.class)));
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onOptionsItemSelected.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            refreshWithDelay();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_look_over, menu);

        MenuItem menuItem = menu.findItem(R.id.action_look_over);
        // Wraps the menu title in a span that covers its full length, so the whole item text takes
        // the given colour.
        SpannableString stringBuilder = new SpannableString(menuItem.getTitle());
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF308EEC")), 0, stringBuilder.length(), 0);
        menuItem.setTitle(stringBuilder);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_look_over) {
            startActivityForResult(TeacherRegistrationActivity.createIntent(activity), 1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter comes from the injection in initParams; this check skips the request while
        // it is not yet set.
        if (presenter != null) {
            presenter.getRecruitPointDetail();
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Built once and reused, so the click listener is attached only once. A tap builds a
        // detail popup for the tapped resume and keeps it in detailDialog.
        if (resumeAdapter == null) {
            resumeAdapter = new ResumeAdapter();
            resumeAdapter.setOnItemClickListener((view, position) -> {
                detailDialog = new ResumeInfoPopup(activity, resumeAdapter.getItem(position), requireActivity());
            });
        }
        return resumeAdapter;
    }

    @Override
    public void setCurrentPage(int pageNumber) {
        // filterLayout is null before initViews; in that case the page is requested with an empty
        // filter map.
        presenter.getResumeList(pageNumber, getPageSize(), filterLayout == null ? new HashMap<>() : filterLayout.getFilterOptions());
    }

    @Override
    public void onRecruitPointDetailLoaded(boolean success, RecruitPointDetail recruitPointDetail) {
        // On failure, the label keeps its previous text.
        if (success) {
            recruitPointText.setText(String.format("剩余点数：%s", ResumeTextUtils.formatNumber(recruitPointDetail.getAccountPoint())));
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resume_list;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    protected long getRefreshDelay() {
        return 500;
    }
}
