/*
 * Edits and saves the times of day for up to four attendance ranges. Loaded settings arrive in
 * onDataReceived, which keeps the option object and lists its non-null ranges. Tapping a range's
 * start or end text opens an hour-minute picker that writes the choice back into that range. The
 * save menu item runs validateAndSave, which checks every listed range and, only when all pass,
 * hands the whole option to the presenter. Refresh and load-more are off, and setCurrentPage
 * simply re-requests the settings.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.picker.DatePicker;
import com.garlanix.tg.ent.common.widget.picker.DatePickerPopup;
import com.garlanix.tg.ent.common.widget.picker.date.DateUtils;

import app.attendance.adapter.AttendTimeSettingsAdapter;
import app.attendance.model.AttendTimeRange;
import app.attendance.model.AttendanceOption;

import attend.contract.SignContract;
import attend.presenter.AttendSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class AttendTimeSettingsFragment extends BaseToolbarListFragment<AttendSettingsPresenter> implements SignContract.SignView {

    /**
     * Read from the "eId" argument in initParams and returned by getShopId.
     */
    private String eId;
    private AttendTimeSettingsAdapter adapter;
    /**
     * Null until settings are received; while it is null, save does nothing.
     */
    private AttendanceOption option;


    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_trusteeship_attendance_settings);
    }

    @Override
    protected void initParams() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        eId = arguments.getString("eId");
    }

    /**
     * Only the message is shown; the result flag is not used here.
     */
    @Override
    public void showSaveResult(boolean result,String message) {
        showLongToast(message);
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save){
            validateAndSave();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops at the first failing check and shows a toast naming the range. Times are compared with
     * String.compareTo, character by character: start "08:30" against end "09:00" first differs at
     * '8' versus '9', so it passes, while equal times fail. Every range after the first must also
     * start strictly after the previous list entry ends, so list order matters.
     */
    private void validateAndSave() {
        if (option == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            AttendTimeRange rangeSetting = adapter.getItem(i);
            if (StringUtils.isEmpty(rangeSetting.getEarlyTime())){
                showLongToast(String.format("请设置%s的开始时间", rangeSetting.getAttendType()));
                return;
            }
            if (StringUtils.isEmpty(rangeSetting.getLastTime())){
                showLongToast(String.format("请设置%s的结束时间", rangeSetting.getAttendType()));
                return;
            }
            if (rangeSetting.getEarlyTime().compareTo(rangeSetting.getLastTime()) >= 0) {
                showLongToast(String.format("%s的开始时间不能大于等于结束时间", rangeSetting.getAttendType()));
                return;
            }
            // The comparison is with the previous list entry, so when a null range was skipped its
            // neighbours are checked against each other.
            if (i != 0){
                AttendTimeRange preRangeSetting = adapter.getItem(i - 1);
                if (preRangeSetting.getLastTime().compareTo(rangeSetting.getEarlyTime()) >= 0) {
                    showLongToast(String.format("%s的开始时间只能在%s的结束时间后",rangeSetting.getAttendType(),preRangeSetting.getAttendType()));
                    return;
                }
            }
        }
        // The option itself is sent; addItem put its own range objects into the list without
        // copying them.
        presenter.saveAttendTimeSettings(option);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Built once and reused, so every later call returns the same adapter with the same
        // listener.
        if (adapter == null){
            adapter = new AttendTimeSettingsAdapter();
            adapter.setOnItemChildClickListener((parent, view, position) -> {
                int vId = view.getId();
                if (vId == R.id.tv_start_time){
                    showStartPicker(position);
                }else if (vId == R.id.tv_end_time){
                    showEndPicker(position);
                }
            });
        }
        return adapter;
    }

    public static AttendTimeSettingsFragment newInstance(Bundle bundle) {
        AttendTimeSettingsFragment fragment = new AttendTimeSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showStartPicker(int position) {
        AttendTimeRange timeRange = adapter.getItem(position);
        // The range's current start time preselects the picker; the chosen value replaces it and
        // the whole list is redrawn.
        new DatePickerPopup.Builder(activity).setSelectedDate(DateUtils.fromString(timeRange.getEarlyTime(), ""))
                .setTitle("")
                .setType(DatePicker.H_M)
                .setUnitPattern("")
                .setFormat("")
                .setListener(time -> {
                    timeRange.setEarlyTime(time);
                    adapter.notifyDataSetChanged();
                })
                .build()
                .show();
    }

    private void showEndPicker(int position) {
        AttendTimeRange timeRange = adapter.getItem(position);
        new DatePickerPopup.Builder(activity).setSelectedDate(DateUtils.fromString(timeRange.getLastTime(), ""))
                .setTitle("")
                .setType(DatePicker.H_M)
                .setUnitPattern("")
                .setFormat("")
                .setListener(time -> {
                    timeRange.setLastTime(time);
                    adapter.notifyDataSetChanged();
                })
                .build()
                .show();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        // pageIndex is ignored; the full settings are fetched each time.
        presenter.getAttendTimeSettings();

    }

    @Override
    protected void onDataReceived(Object data) {
        // Data of any other type leaves option unchanged and passes an empty list on.
        List<AttendTimeRange> timeRanges = new ArrayList<>();

        if (data instanceof AttendanceOption){
            option = (AttendanceOption) data;
            addItem(option.getWutuoCheckIn(),"",timeRanges);
            addItem(option.getWutuoCheckOut(),"",timeRanges);
            addItem(option.getWantuoCheckIn(),"",timeRanges);
            addItem(option.getWantuoCheckOut(),"",timeRanges);
        }
        super.onDataReceived(timeRanges);
    }

    /**
     * Null ranges are dropped; non-null ones get their type label set before being added.
     */
    private void addItem(AttendTimeRange timeRange, String attendType, List<AttendTimeRange> items) {
        if (timeRange != null) {
            timeRange.setAttendType(attendType);
            items.add(timeRange);
        }
    }

    @Override
    public String getShopId() {
        return eId;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_time_settings;
    }

}
