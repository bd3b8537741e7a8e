/*
 * Edits a care-type course product: a name, an enrolment count and a term start and end date, on
 * top of the fee, summary and keyword fields held by the base editor. Clicking either date row
 * opens a year-month-day picker. pickingField records which row asked, so the shared listener in
 * pickDate knows whether to check and write the start or the end. Choosing a start also fills in
 * an end 150 days later. validateFields adds the four fields to the base check, createProductModel
 * copies their shown text into a CourseProductModel, and fillProductFields does the reverse.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.orders.model.CustomTime;

import f.f.a.c.k.s.picker.YearMonthDayPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CareCourseFragment extends BaseCourseProductEditorFragment {
    @BindView(R.id.ed_course_name)
    EditText edCourseName;
    @BindView(R.id.ed_course_student_count)
    EditText edCourseStudentCount;
    @BindView(R.id.tv_course_start_date)
    TextView tvCourseStartDate;
    @BindView(R.id.tv_course_start_time)
    TextView tvCourseStartTime;
    /**
     * Start and end dates as yyyy-MM-dd, set only by picks. startDate stays null until a start is
     * picked, and while it is null the start-versus-end check is off.
     */
    private String startDate;
    private String endDate;
    /**
     * Either "start" or "end". It is written on each click before the picker opens and read later
     * by the picker's listener.
     */
    private String pickingField;

    public static CareCourseFragment newInstance(Bundle bundle) {
        CareCourseFragment fragment = new CareCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_care_course;
    }

    @Override
    protected String[] getMealFeeUnits() {
        // Alternates a fee name and its unit suffix, per month first and then per term.
        return new String[]{"月餐费", "/月", "学期餐费", "/学期"};
    }

    /**
     * Any empty one of the four fields forces enabled to false. The base method then decides with
     * that value, so these checks can only turn the result off here.
     */
    @Override
    protected boolean validateFields(boolean enabled) {
        if (UiUtils.isEmpty(edCourseName)) {
            enabled = false;
        }
        if (UiUtils.isEmpty(edCourseStudentCount)) {
            enabled = false;
        }
        if (UiUtils.isTextEmpty(tvCourseStartDate)) {
            enabled = false;
        }
        if (UiUtils.isTextEmpty(tvCourseStartTime)) {
            enabled = false;
        }
        return super.validateFields(enabled);
    }

    @OnClick({R.id.iv_course_start_date, R.id.tv_course_start_date, R.id.iv_course_start_time, R.id.tv_course_start_time})
    public void onViewClicked(View view) {
        KeyboardUtils.hideKeyboard(rootView);
        switch (view.getId()) {
            case R.id.tv_course_start_date:
            case R.id.iv_course_start_date:
                pickingField = "start";
                pickDate("学期开始时间");
                break;
            // tvCourseStartTime, despite its name, holds the term end date.
            case R.id.iv_course_start_time:
            case R.id.tv_course_start_time:
                pickingField = "end";
                pickDate("学期结束时间");
                break;
        }
    }

    @Override
    protected String[] getPriceUnits() {
        return new String[]{"月价格", "/月", "学期价格", "/学期"};
    }

    @Override
    protected boolean isMealFeeEnabled() {
        return true;
    }

    @Override
    protected boolean isStudentEnabled() {
        return true;
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected CourseProductModel createProductModel() {
        // Takes the text shown in the views rather than startDate and endDate, so dates filled by
        // fillProductFields are sent unchanged. The end date is read from tvCourseStartTime.
        CourseProductModel model = new CourseProductModel();
        model.setTitle(edCourseName.getText().toString());
        model.setEnrollStudentCount(edCourseStudentCount.getText().toString());
        model.setStartTime(tvCourseStartDate.getText().toString());
        model.setEndTime(tvCourseStartTime.getText().toString());
        return model;
    }

    // Returns the given time moved forward by the given months, days and hours.
    private CustomTime shiftTime(CustomTime customTime, int months, int days, int hours) {
        // CustomTime's month starts at 1, while Calendar's starts at 0. The year gets 1900 added
        // here and Date.getYear() takes 1900 off below, so a full year comes back as a full year.
        Calendar calendar = new GregorianCalendar(customTime.getYear() + 1900, customTime.getMonth() - 1,
                customTime.getDate(), customTime.getHour(), customTime.getMinute(), 0);
        // Months are added before days, so a time on the 31st moved by one month first clamps to
        // the last day of the shorter month, and only then are days added.
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DATE, days);
        calendar.add(Calendar.HOUR, hours);
        Date shifted = calendar.getTime();
        // Date.getMonth() is 0-based, so 1 is added back; for example, a Calendar month of 5
        // becomes 6. Seconds are always dropped.
        return new CustomTime(shifted.getYear(), shifted.getMonth() + 1, shifted.getDate(), shifted.getHours(),
                shifted.getMinutes());
    }

    private void pickDate(String title) {
        YearMonthDayPicker picker = new YearMonthDayPicker();
        picker.show(getActivity(), tvCourseStartDate, title);
        picker.setListener(pickedDate -> {
            // The picker gives the date as yyyyMMdd; the form shows and sends yyyy-MM-dd.
            String selectedDate = DateTimeUtils.reformatDate(pickedDate, "yyyyMMdd", "yyyy-MM-dd");
            String nowDate = DateTimeUtils.formatNow("yyyy-MM-dd");
            if (pickingField.equals("start")) {
                // Both sides are parsed as dates only, so picking today passes and only earlier
                // days are refused.
                if (DateTimeUtils.parseDateToMillis(nowDate, "yyyy-MM-dd") > DateTimeUtils.parseDateToMillis(selectedDate, "yyyy-MM-dd")) {
                    ToastUtils.showBottom("开始时间不能早于当前时间");
                    return;
                }
                startDate = selectedDate;
                tvCourseStartDate.setText(selectedDate);
                // selectedDate is yyyy-MM-dd here.
                String[] parts = selectedDate.split("-");
                CustomTime ct = new CustomTime();
                ct.setYear(Integer.valueOf(parts[0]));
                ct.setMonth(Integer.valueOf(parts[1]));
                ct.setDate(Integer.valueOf(parts[2]));
                // The end date defaults to 150 days after the chosen start date.
                CustomTime endTime = this.shiftTime(ct, 0, 150, 0);
                endDate = endTime.getYYYYMMdd();
                // The end is overwritten on every new start pick, even if an end was picked
                // before.
                tvCourseStartTime.setText(endTime.getYYYYMMdd());
            } else if (pickingField.equals("end")) {
                if (DateTimeUtils.parseDateToMillis(nowDate, "yyyy-MM-dd") > DateTimeUtils.parseDateToMillis(selectedDate, "yyyy-MM-dd")) {
                    ToastUtils.showBottom("结束不能早于当前时间");
                    return;
                }
                // When no start has been picked in this session, for example after
                // fillProductFields, only the check against today applies.
                if (startDate != null && DateTimeUtils.parseDateToMillis(startDate, "yyyy-MM-dd") > DateTimeUtils.parseDateToMillis(selectedDate, "yyyy-MM-dd")) {
                    ToastUtils.showBottom("结束时间不能早于开始时间");
                    return;
                }
                // A valid end pick leaves the start date untouched.
                endDate = selectedDate;
                tvCourseStartTime.setText(endDate);
            }
        });
    }

    @Override
    protected void fillProductFields(CourseProductModel model) {
        // The base fields are filled first. A null model leaves this class's four views as they
        // were.
        super.fillProductFields(model);
        if (model != null) {
            edCourseName.setText(model.getTitle());
            edCourseStudentCount.setText(model.getEnrollStudentCount());
            tvCourseStartDate.setText(model.getStartTime());
            tvCourseStartTime.setText(model.getEndTime());
        }
    }
}
