/*
 * Check-in tab of the sign summary. It builds groups from the check-in section of the response and
 * keeps both expand state and per-student selection across reloads. Selected rows on screen are
 * remembered as keys made of student id, group title and course id, and matching rows of the new
 * list are selected again before the list reaches the base class, which then updates the
 * select-all icon and tab count.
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

public class CheckInSummaryFragment extends AttendSummaryBaseFragment {

    /**
     * The eId, type and classId written here are read back by
     * AttendSummaryBaseFragment.onBeforeInflate.
     */
    public static CheckInSummaryFragment newInstance(String eId, int id, int classId) {
        CheckInSummaryFragment f = new CheckInSummaryFragment();
        Bundle args = new Bundle();
        args.putString("eId", eId);
        args.putInt("type", id);
        args.putInt("classId", classId);
        f.setArguments(args);
        return f;
    }

    private SelectableAttendSummaryAdapter adapter;

    private void toggleExpand(int adapterPosition) {
        adapter.getItem(adapterPosition).setmExpand(!adapter.getItem(adapterPosition).ismExpand());
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            // Created once with the tab type; the base class uses it as its SelectableAttend.
            adapter = new SelectableAttendSummaryAdapter(getType());
            adapter.setOnItemChildClickListener((adapter, v, adapterPosition) -> {
                switch (v.getId()) {
                    case R.id.ll_attend_type:
                        //折叠展开
                        toggleExpand(adapterPosition);
                        break;
                    default:
                        break;
                }
            });
        }
        return adapter;
    }


    @Override
    protected void onDataReceived(Object data) {
        AttendRecordV2 result = ((AttendRecordV2) data);
        List<AttendSummaryInfoV4> list = new ArrayList<>();
        for (int i = 0; i < result.getCheckInItem().size(); i++) {
            AttendSummaryInfoV4 info = new AttendSummaryInfoV4(result.getCheckInItem().get(i).getCatalogId(), result.getCheckInItem().get(i).getCatalogName(), result.getCheckInItem().get(i).getStudentNurseryItems());
            list.add(info);
        }

        // Keys join the three values with no separator: student 12, title Class A and course 3
        // give 12Class A3.
        Set<String> selectedSet = new HashSet<>();
        if (!adapter.isEmpty()) {
            for (AttendSummaryInfoV4 item : list) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Only groups with equal titles are compared; such a group passes on its
                    // expand flag and its selected students.
                    if (!item.getmTitle().equals(adapter.getItem(i).getmTitle())) {
                        continue;
                    }
                    item.setmExpand(adapter.getItem(i).ismExpand());
                    for (StudentNurseryItemsBean s : (adapter.getItem(i)).getmAttendInfoList()) {
                        if (s.ismSelect()) {
                            selectedSet.add(s.getStudentId() + item.getmTitle() + s.getCourseId());
                        }
                    }
                }
            }
        }
        // A student stays selected only if the same student, group title and course appear again;
        // rows that disappear lose their selection.
        if (!selectedSet.isEmpty()) {
            for (AttendSummaryInfoV4 item : list) {
                for (StudentNurseryItemsBean s : item.getmAttendInfoList()) {
                    if (selectedSet.contains(s.getStudentId() + item.getmTitle() + s.getCourseId())) {
                        s.setmSelect(true);
                    }
                }
            }
        }

        super.onDataReceived(list);
    }

    /**
     * Does nothing on this tab.
     */
    @Override
    public void onItemChecked(StudentNurseryItemsBean bean) {

    }

}
