/*
 * Shows one tab of the attendance record as collapsible groups of students. The type from the
 * arguments picks the section of the response: 1 is unchecked, 2 checked in, 3 checked out. A
 * RecordEvent from EventBus replaces the query date and triggers refresh(). Each response is
 * converted into AttendSummaryInfoV4 groups, groups already on screen pass their expand state on
 * by title, and the three counts go to the hosting AttendRecordActivity before the list reaches
 * the base class. Tapping a student opens CheckRecordActivity for that student.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.children.activity.CheckRecordActivity;
import com.garlanix.tg.ent.ui.sign.activity.AttendRecordActivity;
import com.garlanix.tg.ent.ui.sign.adapter.AttendSummaryAdapter;
import com.garlanix.tg.ent.ui.sign.model.AttendRecordV2;
import com.garlanix.tg.ent.ui.sign.model.AttendSummaryInfoV4;
import com.garlanix.tg.ent.ui.sign.model.RecordEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//"未签到、已签到、已签退"tab页面
public class AttendRecordFragment extends AttendRecordBaseFragment {
    /**
     * The eId and type keys written here are read back by onBeforeInflate, and type also by
     * getListConfig and onDataReceived.
     */
    public static AttendRecordFragment newInstance(String eId, int id) {
        AttendRecordFragment f = new AttendRecordFragment();
        Bundle args = new Bundle();
        args.putString("eId", eId);
        args.putInt("type", id);
        f.setArguments(args);
        return f;
    }

    private AttendSummaryAdapter adapter;

    /**
     * Every instance registered between onCreate and onDestroy receives the event, so all open
     * tabs switch to the new date and reload together.
     */
    @Subscribe
    public void eventMessage(RecordEvent event) {
        this.date = event.getDate();
        refresh();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Built on first call and then reused, so the listeners are attached only once; the
        // adapter's type comes from the arguments, with 0 as the default.
        if (adapter == null) {
            adapter = new AttendSummaryAdapter(getArguments().getInt("type", 0));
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
            adapter.setOnStudentClickListener(studentNurseryItemsBean -> {
                startActivity(CheckRecordActivity.createIntentWithArgs(activity,
                        eId, studentNurseryItemsBean.getStudentId(), studentNurseryItemsBean.getStudentName()));
            });
        }
        return adapter;
    }
    /**
     * Flips the group's expand flag and redraws only that row.
     */
    private void toggleExpand(int adapterPosition) {
        adapter.getItem(adapterPosition).setmExpand(!adapter.getItem(adapterPosition).ismExpand());
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    protected void onDataReceived(Object data) {
        AttendRecordV2 result = ((AttendRecordV2) data);
        List<AttendSummaryInfoV4> list = new ArrayList<>();

        // The type chooses which section of the response becomes rows; any value other than 1, 2
        // or 3 leaves the list empty.
        if (getArguments().getInt("type", 0) == 1) {
            for (int i = 0; i < result.getUncheckItem().size(); i++) {
                AttendSummaryInfoV4 info = new AttendSummaryInfoV4(result.getUncheckItem().get(i).getCatalogId(), result.getUncheckItem().get(i).getCatalogName(), result.getUncheckItem().get(i).getStudentNurseryItems());
                list.add(info);
            }
        } else if (getArguments().getInt("type", 0) == 2) {
            for (int i = 0; i < result.getCheckInItem().size(); i++) {
                AttendSummaryInfoV4 info = new AttendSummaryInfoV4(result.getCheckInItem().get(i).getCatalogId(), result.getCheckInItem().get(i).getCatalogName(), result.getCheckInItem().get(i).getStudentNurseryItems());
                list.add(info);
            }
        } else if (getArguments().getInt("type", 0) == 3) {
            for (int i = 0; i < result.getCheckOutItem().size(); i++) {
                AttendSummaryInfoV4 info = new AttendSummaryInfoV4(result.getCheckOutItem().get(i).getCatalogId(), result.getCheckOutItem().get(i).getCatalogName(), result.getCheckOutItem().get(i).getStudentNurseryItems());
                list.add(info);
            }
        }


        // Expand state is restored by matching group titles: a new group whose title equals one on
        // screen takes that group's flag, so a reload keeps open groups open. Groups with new
        // titles keep the flag they were built with.
        if (!adapter.isEmpty()) {
            for (AttendSummaryInfoV4 item : list) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (item.getmTitle().equals(adapter.getItem(i).getmTitle())) {
                        item.setmExpand(adapter.getItem(i).ismExpand());
                    }
                }
            }
        }

        ((AttendRecordActivity) getActivity()).setTabCounts(result.getUncheckCount(), result.getCheckInCount(), result.getCheckOutCount());
        // The base class receives the converted group list, not the raw response.
        super.onDataReceived(list);
    }
}
