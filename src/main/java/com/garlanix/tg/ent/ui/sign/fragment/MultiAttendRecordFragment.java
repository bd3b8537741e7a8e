/*
 * Drives a batch sign-in or sign-out screen where students are grouped by catalog, each group can
 * be expanded or selected as a whole, and the chosen items are sent in one request. The type field
 * picks the mode, 1 for sign-in and any other value for sign-out. It sets the toolbar title, the
 * submit label, which AttendRecordV2 list is shown and the bookType sent. On new data, expand
 * state and selections of groups with the same title are carried over before the base class shows
 * the list. The host activity must be a MultiAttendSummaryActivity, since it is cast for the
 * toolbar and location.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.sign.activity.MultiAttendSummaryActivity;
import com.garlanix.tg.ent.ui.sign.adapter.MultiAttendSummaryAdapter;
import com.garlanix.tg.ent.ui.sign.model.AttendEvent;
import com.garlanix.tg.ent.ui.sign.model.AttendRecordV2;
import com.garlanix.tg.ent.ui.sign.model.AttendSummaryInfoV4;
import com.garlanix.tg.ent.ui.sign.model.CheckItemBean;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;


import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiAttendRecordFragment extends AttendSummaryBaseFragment {


    private MultiAttendSummaryAdapter adapter;

    public static MultiAttendRecordFragment newInstance(Bundle bundle) {
        MultiAttendRecordFragment fragment = new MultiAttendRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Selects every item in the group unless the adapter reports it as fully selected, in which
     * case all are cleared; e.g. a group with 2 of 3 selected becomes fully selected.
     */
    private void toggleCheckAll(int position) {
        AttendSummaryInfoV4 group = adapter.getItem(position);
        boolean select = !adapter.isGroupAllSelected(group);
        adapter.setGroupSelected(position, select);
    }

    /**
     * Flips the expand flag on the group model itself and redraws only that row.
     */
    private void toggleExpand(int position) {
        AttendSummaryInfoV4 info = adapter.getItem(position);
        info.setmExpand(!adapter.getItem(position).ismExpand());
        adapter.notifyItemChanged(position);
    }


    @Override
    protected void submitSelected() {
        // With nothing selected, a long toast is shown and no request is sent.
        if (adapter.isNoneSelected()) {
            showLongToast("请至少选择一个学员");
        } else {
            LocationBean location = ((MultiAttendSummaryActivity) activity).getLocation();
            Map<String, Object> params = new HashMap<>();
            // bookType carries the screen mode and checkType is always 1; lat and lon are added
            // only when the activity has a location, and attendanceBatchItemList holds the
            // adapter's selected items.
            params.put("bookType", type);
            params.put("checkType", 1);
            if (location != null) {
                params.put("lat", location.getLat());
                params.put("lon", location.getLng());
            }
            params.put("attendanceBatchItemList", adapter.getSelectedCareTypes());
            presenter.attendMultiChildren(getEId(), params);
        }
    }

    @Override
    protected void initAttendViews() {
        ((MultiAttendSummaryActivity) getActivity()).setupToolbarWithTitle((Toolbar) rootView.findViewById(R.id.toolbar), type == 1 ? "批量签到" : "批量签退");
        // The small toolbar text doubles as the submit button, and its label follows the same type
        // rule as the title: 1 gives sign-in, any other value sign-out.
        TextView textView = (TextView) rootView.findViewById(R.id.txt_toolbar_small_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText(type == 1 ? "签到" : "签退");
        textView.setOnClickListener(view -> submitSelected());
        // Registers this fragment as the listener of the base class's selection helper.
        getSelectionHelper().setListener(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Created once with the current type; a child click on a group's type area toggles its
        // expansion, and one on its check-all area toggles the whole group.
        if (adapter == null) {
            adapter = new MultiAttendSummaryAdapter(type);
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.ll_attend_type) {
                    toggleExpand(position);
                } else if (id == R.id.ll_check_all) {
                    toggleCheckAll(position);
                }
            });
        }
        return adapter;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multi_attend_record;
    }


    @Override
    protected void updateSelectionState() {

    }

    @Override
    public void onCourseClick(String CourseId, String CourseName, int childId) {
        // Hands the course and child to the selection helper, which toggles that student.
        getSelectionHelper().toggleStudent(CourseId, CourseName, childId);
    }

    @Override
    public void onItemChecked(StudentNurseryItemsBean studentNurseryItemsBean) {

    }

    @Override
    protected void onDataReceived(Object data) {
        AttendRecordV2 info = (AttendRecordV2) data;
        List<AttendSummaryInfoV4> resultList = new ArrayList<>();
        List<CheckItemBean> checkRecord = null;
        // Sign-in mode shows the not-yet-checked groups and sign-out mode the checked-in ones;
        // checkOutItem is not read here.
        if (type == 1) {
            checkRecord = info.getUncheckItem();
        } else {
            checkRecord = info.getCheckInItem();
        }
        // Each CheckItemBean becomes one group, with its catalog id as care type id, its catalog
        // name as title and its student items as rows.
        for (int i = 0; i < checkRecord.size(); i++) {
            resultList.add(new AttendSummaryInfoV4(checkRecord.get(i).getCatalogId(),
                    checkRecord.get(i).getCatalogName(),
                    checkRecord.get(i).getStudentNurseryItems()));
        }
        // keep the expand state and selected students of the groups already shown
        Set<String> selectedSets = new HashSet<>();
        // Groups are matched by title alone, and a selected item is remembered as studentId, title
        // and courseId joined as text, e.g. student 12, title "A" and course 3 give "12A3".
        if (!adapter.isEmpty()) {
            for (AttendSummaryInfoV4 addModel : resultList) {
                for (int add = 0; add < adapter.getData().size(); add++) {
                    if (addModel.getmTitle().equals(adapter.getItem(add).getmTitle())){
                        addModel.setmExpand(adapter.getItem(add).ismExpand());
                        for (StudentNurseryItemsBean item : adapter.getItem(add).getmAttendInfoList()) {
                            if (item.ismSelect()) {
                                selectedSets.add(item.getStudentId()+addModel.getmTitle()+item.getCourseId());
                            }
                        }
                    }
                }
            }
        }
        // Marks each item in the new list whose key matches a remembered one; remembered keys with
        // no match in the new data are dropped.
        if(!selectedSets.isEmpty()) {
            for (AttendSummaryInfoV4 addModel : resultList) {
                for (StudentNurseryItemsBean item : addModel.getmAttendInfoList()) {
                    if (selectedSets.contains(item.getStudentId()+addModel.getmTitle()+item.getCourseId())) {
                        item.setmSelect(true);
                    }
                }
            }
        }
        // An AttendEvent is posted on the default EventBus before the merged list is handed to the
        // base class.
        EventBus.getDefault().post(new AttendEvent());
        super.onDataReceived(resultList);
    }


}
