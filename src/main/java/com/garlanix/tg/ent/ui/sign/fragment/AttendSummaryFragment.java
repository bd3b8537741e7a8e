/*
 * Shows a class's check-out records as collapsible groups and rebuilds them on each data load.
 * Each group keeps its expanded state and selected students across reloads by matching against the
 * adapter's current contents. The adapter must exist before data arrives, because onDataReceived
 * reads from it.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.os.Bundle;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.sign.adapter.SelectableAttendSummaryAdapter;
import com.garlanix.tg.ent.ui.sign.model.AttendRecordV2;
import com.garlanix.tg.ent.ui.sign.model.AttendSummaryInfoV4;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 班级考勤详情列表
 */
public class AttendSummaryFragment extends AttendSummaryBaseFragment {
    private SelectableAttendSummaryAdapter adapter;

    /**
     * The care type id is stored under the "classId" key, so the base fragment reads it under that
     * name.
     */
    public static AttendSummaryFragment newInstance(String eId, int type, int careTypeId) {
        AttendSummaryFragment fragment = new AttendSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eId", eId);
        bundle.putInt("type", type);
        bundle.putInt("classId", careTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Flips one group's expanded flag and redraws only that row.
     */
    private void toggleExpand(int position) {
        adapter.getItem(position).setmExpand(!adapter.getItem(position).ismExpand());
        adapter.notifyItemChanged(position);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is created once and reused on later calls, so the click listener is
        // registered only once.
        if (adapter == null) {
            adapter = new SelectableAttendSummaryAdapter(type);
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.ll_attend_type://展开折叠项
                        toggleExpand(position);
                        break;
                }
            });
        }
        return adapter;
    }

    @Override
    public void onItemChecked(StudentNurseryItemsBean data) {
    }

    @Override
    protected void onDataReceived(Object data) {
        // Each check-out catalog becomes one group, with its catalog id, name and student list, in
        // server order.
        AttendRecordV2 record = (AttendRecordV2) data;
        List<AttendSummaryInfoV4> attendSummaryInfoList = new ArrayList<>();
        for (int index = 0; index < record.getCheckOutItem().size(); index++) {
            AttendSummaryInfoV4 addObj = new AttendSummaryInfoV4(record.getCheckOutItem().get(index).getCatalogId(), record.getCheckOutItem().get(index).getCatalogName(), record.getCheckOutItem().get(index).getStudentNurseryItems());
            attendSummaryInfoList.add(addObj);
        }
        //处理展开折叠
        Set<String> selectedSet = new HashSet<>();
        // On the first load the adapter is empty, so every group starts with its default expanded
        // state and nothing selected.
        if (!adapter.isEmpty()) {
            for (AttendSummaryInfoV4 infoV4 : attendSummaryInfoList) {
                for (int index = 0; index < adapter.getData().size(); index++) {
                    // Groups are matched by title, so a group whose title changes between loads
                    // loses its expanded state and selections.
                    if (infoV4.getmTitle().equals(adapter.getItem(index).getmTitle())) {
                        infoV4.setmExpand(adapter.getItem(index).ismExpand());
                        //当前组中已经选中的,记录下
                        for (StudentNurseryItemsBean sn : adapter.getItem(index).getmAttendInfoList()) {
                            if (sn.ismSelect()) {
                                // The key is studentId, then title, then courseId concatenated;
                                // for example student 5 in group "A" on course 3 gives "5A3". This
                                // lets the same student stay selected separately in each group and
                                // course.
                                selectedSet.add(sn.getStudentId() + infoV4.getmTitle() + sn.getCourseId());
                            }
                        }
                    }
                }
            }
        }
        //处理选中状态选中已经选中的小孩
        if (!selectedSet.isEmpty()) {
            for (AttendSummaryInfoV4 infoV4 : attendSummaryInfoList) {
                for (StudentNurseryItemsBean sn : infoV4.getmAttendInfoList()) {
                    if (selectedSet.contains(sn.getStudentId() + infoV4.getmTitle() + sn.getCourseId())) {
                        sn.setmSelect(true);
                    }
                }
            }
        }
        // The base fragment receives the rebuilt group list, with selections restored, instead of
        // the raw record.
        super.onDataReceived(attendSummaryInfoList);
    }
}
