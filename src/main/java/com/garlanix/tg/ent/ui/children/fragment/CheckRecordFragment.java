/*
 * Shows one child's check-in record for a month. initViews reads the child's id and name from the
 * arguments and wires the calendar grid and the day list. initData and each month change go
 * through loadMonth, which clears the month's records, rebuilds the calendar without dots, selects
 * today or nothing, and then asks the presenter for that month's records. onPriteDexRecords keeps
 * only the records that fall in the shown month, rebuilds the calendar with dots and lists the
 * selected day. The lists days, records and monthRecords are handed to the adapters and refilled
 * in place, and each refill is followed by notifyDataSetChanged.
 */
package com.garlanix.tg.ent.ui.children.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.children.PriteDexRecord;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.children.adapter.CheckRecordAdapter;
import com.garlanix.tg.ent.ui.children.adapter.MonthAdapter;
import com.garlanix.tg.ent.ui.children.model.CheckDay;
import com.garlanix.tg.ent.ui.children.model.CheckRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritedex.contract.PriteDexContract;
import pritedex.presenter.PriteDexPresenter;

/**
 * One child's check-in record: a month calendar whose days with records carry a dot, and the
 * check-in / leave times of the chosen day below it.
 */
public class CheckRecordFragment extends LazyFragment<PriteDexPresenter> implements PriteDexContract.View {

    /**
     * Passed to CheckDay.setMonthStatus to mark which month each calendar cell belongs to.
     */
    private static final int STATUS_LAST_MONTH = 0;
    private static final int STATUS_CURRENT_MONTH = 1;
    private static final int STATUS_NEXT_MONTH = 2;

    private TextView tvMonth;
    private TextView tvEmpty;

    /**
     * Final lists that are refilled in place; every refill ends with notifyDataSetChanged on its
     * adapter.
     */
    private final List<CheckDay> days = new ArrayList<>();
    private final List<CheckRecord> records = new ArrayList<>();
    private final List<PriteDexRecord> monthRecords = new ArrayList<>();
    private MonthAdapter monthAdapter;
    private CheckRecordAdapter recordAdapter;

    private long childId;
    private String childName;
    /** First day of the month shown. */
    private final Calendar month = Calendar.getInstance();

    public static CheckRecordFragment newInstance(Bundle args) {
        CheckRecordFragment fragment = new CheckRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_record;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getLong gives 0 when the key is missing, and childId also stays 0 when there
            // are no arguments.
            childId = args.getLong("childId");
            childName = args.getString("childName");
        }
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // Falls back to the generic title when no child name was passed.
        setupToolbar(toolbar, childName == null ? getString(R.string.title_check_record) : childName);
        tvMonth = rootView.findViewById(R.id.tv_month);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.check_record_empty);
        rootView.findViewById(R.id.iv_last_month).setOnClickListener(v -> changeMonth(-1));
        rootView.findViewById(R.id.iv_next_month).setOnClickListener(v -> changeMonth(1));

        RecyclerView rvMonth = rootView.findViewById(R.id.rv_month);
        // Seven columns, one per weekday, which matches buildDays padding the cells to whole
        // weeks.
        rvMonth.setLayoutManager(new GridLayoutManager(context, 7));
        monthAdapter = new MonthAdapter(context, days);
        // Passes the clicked cell's day number to showDay, which matches it against the shown
        // month.
        monthAdapter.setOnItemClickListener((view, checkDay, position) -> showDay(checkDay.getDate()));
        rvMonth.setAdapter(monthAdapter);

        RecyclerView rvRecord = rootView.findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new CheckRecordAdapter(context, records);
        rvRecord.setAdapter(recordAdapter);

        // Pins the month to its first day, so DAY_OF_WEEK in buildDays gives the weekday of the
        // 1st and month steps never clamp from a day such as the 31st.
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    protected void initData() {
        loadMonth();
    }

    private void changeMonth(int delta) {
        // Calendar.add carries into the year, so December plus 1 gives January of the next year.
        month.add(Calendar.MONTH, delta);
        loadMonth();
    }

    private void loadMonth() {
        // The same year-month string is shown in the header and sent to the presenter as the month
        // to query.
        String text = DateTimeUtils.formatTime(month.getTimeInMillis(), DateTimeUtils.YEAR_MONTH_PATTERN);
        tvMonth.setText(text);
        // Cleared before the request so the new month shows no stale dots or times while the
        // request is outstanding.
        monthRecords.clear();
        buildDays();
        // Today is selected only in the current month; otherwise 0 lists nothing and shows the
        // empty text.
        showDay(isThisMonth() ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : 0);
        presenter.getPriteDexRecord(childId, text);
    }

    @Override
    public void onPriteDexRecords(List<PriteDexRecord> data, String msg) {
        // A null list is treated as a failure: msg is toasted and the cleared month stays empty.
        if (data == null) {
            showToast(msg);
            return;
        }
        monthRecords.clear();
        for (PriteDexRecord record : data) {
            // dayOf gives 0 for dates outside the shown month, so records from other months are
            // dropped, including any that arrive for a month the user has already left.
            if (dayOf(record.getCheckInDate()) > 0) {
                monthRecords.add(record);
            }
        }
        buildDays();
        // Reselects today when it lies in the shown month; otherwise 0 leaves the day list empty.
        int selected = 0;
        for (CheckDay day : days) {
            if (day.isCurrentDay()) {
                selected = day.getDate();
            }
        }
        showDay(selected);
    }

    /** Day of the shown month the time falls on, or 0 when it lies in another month. */
    private int dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Both year and month must match, so the same month of another year gives 0.
        if (c.get(Calendar.YEAR) != month.get(Calendar.YEAR) || c.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return 0;
        }
        return c.get(Calendar.DAY_OF_MONTH);
    }

    private boolean isThisMonth() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == month.get(Calendar.YEAR) && now.get(Calendar.MONTH) == month.get(Calendar.MONTH);
    }

    /** Weeks from Sunday: the tail of last month, this month, then the head of next month. */
    private void buildDays() {
        days.clear();
        // Leading cells from the previous month: if the 1st falls on a Wednesday, DAY_OF_WEEK 4
        // minus SUNDAY 1 gives 3 cells.
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        Calendar last = (Calendar) month.clone();
        last.add(Calendar.MONTH, -1);
        // With a 30-day previous month and a lead of 3, the loop adds days 28, 29 and 30.
        int lastLength = last.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = lead; i > 0; i--) {
            days.add(newDay(lastLength - i + 1, STATUS_LAST_MONTH));
        }
        int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 0 when the shown month is not the current one, so no cell is flagged as today.
        int today = isThisMonth() ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : 0;
        for (int d = 1; d <= length; d++) {
            CheckDay day = newDay(d, STATUS_CURRENT_MONTH);
            day.setCurrentDay(d == today);
            // When several records fall on the same day, the in and out flags of the last one win.
            for (PriteDexRecord record : monthRecords) {
                if (dayOf(record.getCheckInDate()) == d) {
                    day.setChecking(true);
                    day.setCheckStart(record.getCheckInTime() > 0);
                    day.setCheckEnd(record.getCheckOutTime() > 0);
                }
            }
            days.add(day);
        }
        // Pads with next month's days from 1 until the count is a whole number of weeks: for
        // example, 3 + 30 = 33 cells get 2 more, making 35.
        for (int d = 1; days.size() % 7 != 0; d++) {
            days.add(newDay(d, STATUS_NEXT_MONTH));
        }
        monthAdapter.notifyDataSetChanged();
    }

    private CheckDay newDay(int date, int monthStatus) {
        CheckDay day = new CheckDay();
        day.setDate(date);
        day.setMonthStatus(monthStatus);
        return day;
    }

    /** Lists the check-in and leave times recorded on the given day of the shown month. */
    private void showDay(int date) {
        // A date of 0 leaves the list empty, so the empty text shows.
        records.clear();
        for (PriteDexRecord record : monthRecords) {
            if (date > 0 && dayOf(record.getCheckInDate()) == date) {
                if (record.getCheckInTime() > 0) {
                    // For each record the check-in entry is added before the leave entry, and a
                    // time of 0 adds no entry.
                    records.add(newRecord(record.getCheckInTime(), "签到"));
                }
                if (record.getCheckOutTime() > 0) {
                    records.add(newRecord(record.getCheckOutTime(), "离园"));
                }
            }
        }
        recordAdapter.notifyDataSetChanged();
        // The empty text appears whenever the chosen day has no times.
        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private CheckRecord newRecord(long time, String attend) {
        CheckRecord record = new CheckRecord();
        record.setRecordTime(time);
        record.setAttend(attend);
        return record;
    }
}
