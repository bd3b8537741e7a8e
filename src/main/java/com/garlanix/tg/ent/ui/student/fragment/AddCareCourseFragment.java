/*
 * Runs the form for adding a care course to a student. initData reads courseCode, studentId and
 * eId from the fragment arguments, fills the start date with today, and shows the dismissal-time
 * row only for "NIGHT_MANAGED_CODE". Clicks are routed through onViewClicked. It sets pickerType
 * before it opens the shared date picker, and the picker's callback reads pickerType to choose
 * which field receives the date. submitCourse checks the fields, builds a request map and passes
 * it to the injected presenter. The presenter answers in showAddCareCourseResult, which posts a
 * StudentEvent and moves the user to the student detail page.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.common.widget.dialog.TimePickerPopup;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import student.contract.CareCourseContract;
import student.presenter.CareCoursePresenterImpl;
import f.f.a.c.k.s.picker.YearMonthDayPicker;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.orders.model.CustomTime;
import com.garlanix.tg.ent.ui.student.model.CareCourseBean;
import com.garlanix.tg.ent.ui.student.model.StudentEvent;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.pelratro.soft.httplibrary.bean.Result;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加托管课程
 *
 */
public class AddCareCourseFragment extends LazyFragment<CareCoursePresenterImpl> implements CareCourseContract.CareCourseView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_menu)
    TextView tvToolbarMenu;
    @BindView(R.id.tv_course_start_date)
    TextView tvCourseStartDate;
    @BindView(R.id.tv_course_end_date)
    TextView tvCourseEndDate;
    @BindView(R.id.radio_meal)
    RadioGroup radioMeal;
    @BindView(R.id.tv_course_over_date)
    TextView tvCourseOverDate;
    @BindView(R.id.edit_intro)
    EditText editIntro;
    @BindView(R.id.ll_course_over_date)
    LinearLayout llCourseOverDate;
    @BindView(R.id.tv_editor_num)
    TextView tvEditNum;


    private String studentId;
    private String courseCode;
    private String eId;
    /**
     * Holds "start" or "end". It is written before each date picker opens so that the callback
     * knows which TextView to fill. The time picker does not use it.
     */
    private String pickerType;//选择器类型

    /**
     * The bundle should carry the strings "courseCode", "studentId" and "eId". initData calls
     * equals on courseCode, so that key must be present.
     */
    public static AddCareCourseFragment newInstance(Bundle bundle) {
        AddCareCourseFragment fragment = new AddCareCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_care_course;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, "添加托管课程");
        tvToolbarMenu.setText("完成");
        courseCode = getArguments().getString("courseCode");
        studentId = getArguments().getString("studentId");
        eId = getArguments().getString("eId");

        // The start date is shown in the same yyyy-MM-dd form that is later sent as startTime, so
        // an untouched form still submits a valid start date.
        String currentDate = DateTimeUtils.formatNow("yyyy-MM-dd");
        tvCourseStartDate.setText(currentDate);
        // Only a night course shows the dismissal-time row, and submitCourse requires a value from
        // that row only in the same case.
        if (courseCode.equals("NIGHT_MANAGED_CODE")) {
            llCourseOverDate.setVisibility(View.VISIBLE);
        } else {
            llCourseOverDate.setVisibility(View.GONE);
        }
        // Initial call, so the counter reads "0/100" before the user types anything.
        tryLoadData();
        editIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is recomputed after every edit, including pastes and deletions.
                tryLoadData();
            }
        });

    }
    //更新简介字数
    protected final void tryLoadData() {
        String intro = editIntro.getText().toString();
        // Shows the intro length over a fixed 100. For example, 37 characters display as "37/100".
        // The count is only displayed, and this code does not trim the text.
        tvEditNum.setText(intro.length() + "/100");
    }


    @Override
    protected void initViews() {
        // The component injects the presenter here, and submitCourse depends on it.
        createComponent().inject(this);
    }

    @OnClick({R.id.ll_course_start_date, R.id.ll_course_end_date, R.id.ll_course_over_date, R.id.tv_toolbar_menu})
    public void onViewClicked(View view) {
        // The keyboard is hidden first so the popup pickers are not covered.
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.ll_course_start_date:
                pickerType = "start";
                showDatePicker("服务开始时间");
                break;
            case R.id.ll_course_end_date:
                pickerType = "end";
                showDatePicker("服务结束时间");
                break;
            case R.id.ll_course_over_date:
                showTimePicker("上课时间");
                break;
            case R.id.tv_toolbar_menu:
                submitCourse();
                break;
            default:
                break;
        }
    }

    //日期选择
    private void showDatePicker(final String title) {
        YearMonthDayPicker picker = new YearMonthDayPicker();

        picker.show(getActivity(), tvCourseStartDate, title);
        picker.setListener(new YearMonthDayPicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String pickedDate) {
                // The picker gives the date as yyyyMMdd; the screen shows and sends yyyy-MM-dd.
                final String dateTime = DateTimeUtils.reformatDate(pickedDate, "yyyyMMdd", "yyyy-MM-dd");
                // Today is formatted with the same pattern as the picked date, so both values
                // parse the same way when compared.
                String currentDate = DateTimeUtils.formatNow("yyyy-MM-dd");
                if (pickerType.equals("start")) {
                    // The start date is taken as picked, with no comparison to today or to the end
                    // date.
                    tvCourseStartDate.setText(dateTime);
                } else if (pickerType.equals("end")) {
                    // Both dates are parsed at day resolution, and the check uses <=. A pick of
                    // today is accepted, while an earlier day shows a toast and leaves the end
                    // field unchanged.
                    if (DateTimeUtils.parseDateToMillis(currentDate, "yyyy-MM-dd") <= DateTimeUtils.parseDateToMillis(dateTime, "yyyy-MM-dd")) {
                        tvCourseEndDate.setText(dateTime);
                    } else {
                        ToastUtils.showBottom("结束不能早于当前时间");
                    }
                }


            }
        });
    }

    //时间选择
    private void showTimePicker(final String title) {
        TimePickerPopup timePicker = new TimePickerPopup();
        timePicker.show(activity, title);
        timePicker.setOnTimeSelectListener(new TimePickerPopup.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(CustomTime time) {
                int hour = time.getHour();
                int minute = time.getMinute();
                StringBuilder sb = new StringBuilder();
                // Hour and minute are zero-padded to two digits. For example, 8 and 5 become
                // "08:05", and 14 and 30 stay "14:30".
                if (hour < 10) {
                    sb.append(0);
                }
                sb.append(hour).append(":");
                if (minute < 10) {
                    sb.append(0);
                }
                sb.append(minute);
                tvCourseOverDate.setText(sb.toString());
            }
        });

    }

    //提交课程
    private void submitCourse() {
        // The checks run in order: start date, then end date, then the dismissal time for a night
        // course. The first empty field shows a toast and stops the submit.
        Map<String, Object> map = new HashMap<>();
        if (tvCourseStartDate.getText().toString().isEmpty()) {
            ToastUtils.showBottom("服务开始时间不能为空");
            return;
        } else if (tvCourseEndDate.getText().toString().isEmpty()) {
            ToastUtils.showBottom("服务结束时间不能为空");
            return;
        } else if (courseCode.equals("NIGHT_MANAGED_CODE")) {//如果是晚托管，下课时间必填
            if (tvCourseOverDate.getText().toString().isEmpty()) {
                ToastUtils.showBottom("下课时间时间不能为空");
                return;
            } else {
                // dismissTime goes into the map only for a night course. Other courses send no
                // such key.
                map.put("dismissTime", tvCourseOverDate.getText().toString());
            }

        }
        map.put("startTime", tvCourseStartDate.getText().toString());
        map.put("endTime", tvCourseEndDate.getText().toString());
        LogUtil.d("checkedRadioButtonId", "ButtonId:" + radioMeal.getCheckedRadioButtonId());
        // The meal flag comes from the label of the checked radio button. "是" maps to "1" and any
        // other label maps to "0".
        int buttonId = radioMeal.getCheckedRadioButtonId();
        RadioButton rb = getView().findViewById(buttonId);
        String meal = rb.getText().toString();
        LogUtil.d("meal", "meal:" + meal);
        map.put("meal", meal.equals("是") ? "1" : "0");
        map.put("description", editIntro.getText().toString());
        map.put("studentId", studentId);
        map.put("catalogCode", courseCode);
        LogUtils.log("onResponse", map.toString());
        //提交添加课程
        presenter.addCareCourse(eId, map);
    }

    //添加托管课程回调
    @Override
    public void showAddCareCourseResult(boolean isSuccess, Result<CareCourseBean> model) {
        // Success needs three things: the call succeeded, the code is 200, and the result is
        // non-null. Every other outcome shows the same network toast.
        if (isSuccess) {
            if (model.getCode() == 200 && model.getResult() != null) {
                ToastUtils.showBottom("成功添加课程");
                // Listeners receive the studentId so they can refresh. The H5 activity is closed
                // by its simple class name, the student detail page opens, and this activity
                // finishes.
                EventBus.getDefault().post(new StudentEvent(true, studentId));
                ActivityStackUtils.finishActivityByName(CommonH5Activity.class.getSimpleName());
                startActivity(H5Navigator.openStudentDetail(activity, studentId, UserTypeUtils.getUserType()));
                activity.finish();
                UserTypeUtils.isMember();
            } else {
                ToastUtils.showBottom("网络异常，稍后再试");
            }
        } else {
            ToastUtils.showBottom("网络异常，稍后再试");
        }


    }
}
