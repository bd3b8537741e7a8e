/*
 * Shows the students of one shop batch as a refreshable list under a toolbar. The shop and batch
 * ids are read from the arguments before inflation, and the presenter is injected in initParams.
 * Each page request from the base list class calls the presenter with those ids, and the answer
 * comes back through showStudentList. Tapping a row opens that student's detail page.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.ui.course.model.StudentBean;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;

import app.course.adapter.StudentAdapter;
import app.course.contract.StudentListContract;
import app.course.presenter.StudentListPresenter;

import java.util.List;

public class CourseStudentListFragment extends BaseToolbarListFragment<StudentListPresenter>
        implements StudentListContract.View {


    /**
     * Both ids come from the "shopId" and "batchId" argument keys and are null when a key is
     * absent.
     */
    private String shopId;
    private String batchId;
    private StudentAdapter adapter;

    public static CourseStudentListFragment newInstance(Bundle bundle) {
        CourseStudentListFragment fragment = new CourseStudentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }


    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        shopId = bundle.getString("shopId");
        batchId = bundle.getString("batchId");
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once and then reused, so repeated calls from the base class keep
        // the same click listener.
        if (adapter == null) {
            adapter = new StudentAdapter();
            adapter.setOnItemClickListener((v, position) -> {
                // The row's numeric id is turned into a string with String.valueOf and passed
                // along with the current user type.
                startActivity(H5Navigator.openStudentDetail(activity, String.valueOf(adapter.getItem(position).getId()), UserTypeUtils.getUserType()));
            });
        }


        return adapter;
    }

    @Override
    public void showStudentList(boolean status, List<StudentBean> list, NetworkError error) {
        // On success loading is hidden before the list is handed to onDataReceived. On failure the
        // error goes to showError.
        if (status) {
            hideLoading();
            onDataReceived(list);
        } else {
            showError(error);
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is not forwarded: every call asks for the batch's student list by shopId
        // and batchId alone.
        presenter.getStudentList(shopId, batchId);
    }

    @Override
    protected String getToolbarTitle() {
        return "学生";
    }

}
