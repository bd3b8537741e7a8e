/*
 * Pages through one student's attendance records, requesting the required count each time and
 * appending each page to the list. onDataReceived clears the list on the start page, adds the new
 * records with a flag from hasEnoughFaces and advances pageNumber. Every resume after the first
 * triggers a refresh. Tapping a record's container opens its detail screen with the shop id and
 * record id.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.face.activity.StudentAttendRecordDetailActivity;

import app.attendance.adapter.AttendRecordItemAdapter;
import app.attendance.model.AttendanceRecordItem;

import attend.contract.FaceCheckContract;
import attend.presenter.StudentAttendRecordPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 学生考勤记录列表
 *
 */
public class StudentAttendRecordListFragment extends BaseToolbarListFragment<StudentAttendRecordPresenter> implements FaceCheckContract.FaceCheckView {

    /**
     * studentName, studentId and eId are read from the arguments in initParams; eId and studentId
     * are also returned by getShopId and getStudentId.
     */
    private String eId;

    private String studentName;

    private String studentId;

    private AttendRecordItemAdapter adapter;
    private boolean firstLoad = true;

    @Override
    protected String getToolbarTitle() {
        return studentName;
    }

    @Override
    public String getShopId() {
        return eId;
    }

    @Override
    protected void initParams() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        studentName = arguments.getString("studentName");
        studentId = arguments.getString("studentId");
        eId = arguments.getString("eId");
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears firstLoad; later ones call onRefresh.
        if (!firstLoad){
            onRefresh();
        }
        firstLoad = false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null){
            adapter = new AttendRecordItemAdapter();
            adapter.setOnItemChildClickListener((parent, view, position) -> {
                int id = view.getId();
                if (id == R.id.rl_attend_container) {
                    openDetail(adapter.getItem(position));
                }
            });
        }
        return adapter;
    }

    @Override
    public String getStudentId() {
        return studentId;
    }

    private void openDetail(AttendanceRecordItem item) {
        // A null item is ignored.
        if (item != null){
            startActivity(StudentAttendRecordDetailActivity.getStartIntent(activity,eId,item.getId()));
        }
    }

    @Override
    protected void onDataReceived(Object data) {
        // A start-page response replaces the list instead of extending it.
        if (pageNumber == getStartPage()){
            getListConfig().clear();
        }
        // Data is expected to be a list of record items.
        List<AttendanceRecordItem> newList = (List<AttendanceRecordItem>) data;
        boolean isNoMore = hasEnoughFaces(newList);
        getListConfig().addData(newList,isNoMore);
        pageNumber++;
    }

    /**
     * Counts distinct section headers and compares the count with getRequiredCount; an empty or
     * null list gives false. Example: headers A, A, B, C, D give 4 distinct, below 5, so false;
     * five distinct headers give true.
     */
    private boolean hasEnoughFaces(List<AttendanceRecordItem> newList) {
        if (CollectionUtils.isEmpty(newList)){
            return false;
        }
        Set<String> times = new HashSet<>();
        for (AttendanceRecordItem newItem : newList) {
            times.add(newItem.getSectionHeader());
        }
        return times.size() >= getRequiredCount();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        // pageIndex and a size of getRequiredCount, 5, are passed.
        presenter.getStudentAttendRecordList(pageIndex,getRequiredCount());
    }

    public int getRequiredCount() {
        return 5;
    }

    public static StudentAttendRecordListFragment newInstance(Bundle bundle) {
        StudentAttendRecordListFragment faceDetailFragment = new StudentAttendRecordListFragment();
        faceDetailFragment.setArguments(bundle);
        return faceDetailFragment;
    }

}
