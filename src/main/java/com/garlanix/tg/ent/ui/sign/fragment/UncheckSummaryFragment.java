/*
 * Unchecked tab of the sign summary, listing the students not yet handled as collapsible groups.
 * After each load it carries the expand state and the per-student selection over from the rows on
 * screen: selections become keys of student id, group title and course id, and rows of the new
 * list with the same key are selected again. The restored list then goes to the base class, which
 * updates the select-all icon and tab count.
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

public class UncheckSummaryFragment extends AttendSummaryBaseFragment {

    /**
     * The eId, type and classId written here are read back by
     * AttendSummaryBaseFragment.onBeforeInflate.
     */
    public static UncheckSummaryFragment newInstance(String eId, int id, int classId) {
        UncheckSummaryFragment f = new UncheckSummaryFragment();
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
            // Created once with the tab type and reused, so the expand listener is attached a
            // single time.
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


      // 数据接收时被调用
    @Override
    protected void onDataReceived(Object data) {
        AttendRecordV2 result = ((AttendRecordV2) data);
        List<AttendSummaryInfoV4> list = new ArrayList<>();
        // Only the unchecked section of the response becomes rows on this tab.
        for (int i = 0; i < result.getUncheckItem().size(); i++) {
            AttendSummaryInfoV4 info = new AttendSummaryInfoV4(result.getUncheckItem().get(i).getCatalogId(), result.getUncheckItem().get(i).getCatalogName(), result.getUncheckItem().get(i).getStudentNurseryItems());
            list.add(info);
        }

        // Keys join the three values with no separator: student 7, title Room B and course 2 give
        // 7Room B2.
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
        // A selection survives only if the same student, title and course return; students who
        // left this section, for example after being signed in, drop out of the selection.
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
