/*
 * Edits a general course product through a form of name, subject, student count, start date and
 * time, a week-day grid, lesson length and count, and a linked class. setupViews shows or hides
 * the student row by product code and builds the week grid, which must exist before any model is
 * read or written. fillProductFields copies a saved model into the views, createProductModel reads
 * the views back into a new model, and validateFields requires every field before handing over to
 * the base check. The date picker, time picker and class list all write into text views that
 * createProductModel reads later. The linked class id is kept in courseId, set from the loaded
 * model or from the class-list result in onExtraActivityResult.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.TimePickerPopup;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.model.SimpleAttribute;
import com.garlanix.tg.ent.ui.student.activity.CourseListActivity;

import app.course.cache.CoursePriceUtils;
import f.f.a.c.k.s.picker.YearMonthDayPicker;

import java.util.ArrayList;
import java.util.List;

public class GeneralCourseFragment extends BaseCourseProductEditorFragment {
    @BindView(R.id.ed_course_name)
    EditText edCourseName;
    @BindView(R.id.tv_course_subject)
    TextView tvCourseSubject;
    @BindView(R.id.ed_course_student_count)
    EditText edCourseStudentCount;
    @BindView(R.id.ll_course_student)
    LinearLayout llCourseStudent;
    @BindView(R.id.tv_course_start_date)
    TextView tvCourseStartDate;
    @BindView(R.id.tv_course_start_time)
    TextView tvCourseStartTime;
    @BindView(R.id.fl_course_week)
    FrameLayout mWeekContainer;
    @BindView(R.id.ed_course_length)
    EditText edCourseLength;
    @BindView(R.id.ed_course_count)
    EditText edCourseCount;
    @BindView(R.id.tv_connect_classes)
    TextView tvConnectClasses;
    /**
     * Null until addWeekFilter runs. getWeekAttributes reads only the selected category, while
     * fillProductFields marks items in the full category.
     */
    private FilterView weekFilter;

    /**
     * Set only by the date picker listener; createProductModel reads tvCourseStartDate instead, so
     * a date loaded by fillProductFields never reaches this field.
     */
    private String startDate;
    private String courseTitle;
    /**
     * Id of the linked class. It is null until fillProductFields loads it or the class list
     * returns one, and it is sent back through createProductModel and openCourseList.
     */
    private String courseId;

    /**
     * Tags the class-picker request so that onExtraActivityResult can recognise its result.
     */
    private static final int REQUEST_SELECT_COURSE = 4;

    @Override
    protected boolean isMealFeeEnabled() {
        return false;
    }

    @Override
    protected boolean isSubjectEnabled() {
        return true;
    }

    /**
     * Copies each selected week item into an id and name pair, in the order getFilterItems returns
     * them; no selection gives an empty list.
     */
    private List<SimpleAttribute> getWeekAttributes() {
        List<SimpleAttribute> weeks = new ArrayList<>();

        for (IFilterItem filterItem: weekFilter.getSelectedCategory().getFilterItems()) {
            weeks.add(new SimpleAttribute(filterItem.getId(), filterItem.getName()));
        }
        return weeks;
    }

    /**
     * Creates the week-day grid and inserts its view. This must run before fillProductFields, createProductModel
     * or validateFields, because all three dereference weekFilter.
     */
    private void addWeekFilter() {
        // The anonymous subclass only swaps the item layout; the categories come from
        // CoursePriceUtils.
        weekFilter = new GridFilterSection(CoursePriceUtils.createWeekFilterCategory()) {
            @Override
            protected int getLayoutResId() {
                return R.layout.item_vertical_filter_container;
            }
        };
        mWeekContainer.addView(weekFilter.createView(activity));
    }

    /**
     * Only INTEREST_ELITE and COACH_ELITE open the class list, with the current courseId passed
     * along; any other product code opens nothing. The result comes back under
     * REQUEST_SELECT_COURSE.
     */
    private void openCourseList() {
        ProductTypeCode courseType = ProductTypeCode.getProductTypeCode(getProductCode());
        if (courseType == ProductTypeCode.INTEREST_ELITE) {
            startActivityForResult(CourseListActivity.createClassIntent(context, getShopId(), courseType.getCode(), courseId), REQUEST_SELECT_COURSE);
        } else if (courseType == ProductTypeCode.COACH_ELITE) {
            startActivityForResult(CourseListActivity.createClassIntent(context, getShopId(), courseType.getCode(), courseId), REQUEST_SELECT_COURSE);
        }
    }

    @Override
    protected boolean isStudentEnabled() {
        // The constant is compared against getProductCode, not the other way round, so a null
        // product code gives false instead of throwing.
        return ProductTypeCode.COACH_ELITE.getStringCode().equals(getProductCode());
    }

    public static GeneralCourseFragment newInstance(Bundle args) {
        GeneralCourseFragment fragment = new GeneralCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The chosen date is written to both startDate and the text view. createProductModel reads the text
     * view.
     */
    private void showStartDatePicker(String title) {
        YearMonthDayPicker yearMonthDayPicker = new YearMonthDayPicker();
        yearMonthDayPicker.show(getActivity(), tvCourseStartDate, title);
        // The listener is attached after show and runs only when a date is picked; closing the
        // picker leaves both startDate and the text unchanged.
        yearMonthDayPicker.setListener(date -> {
            startDate = date;
            tvCourseStartDate.setText(date);
        });
    }

    private void showStartTimePicker(String title) {
        TimePickerPopup popup = new TimePickerPopup();
        popup.show(activity, "上课时间");
        popup.setOnTimeSelectListener(time -> {
            // Builds a zero-padded HH:mm string, for example hour 9 and minute 5 become "09:05",
            // and hour 14 and minute 30 become "14:30".
            int hour = time.getHour();
            int minutes = time.getMinute();
            StringBuilder sb = new StringBuilder();
            if (hour < 10) {
                // Appending the int 0 adds the character "0" ahead of a single-digit value.
                sb.append(0);
            }
            sb.append(hour).append(":");
            if (minutes < 10) {
                sb.append(0);
            }
            sb.append(minutes);
            tvCourseStartTime.setText(sb.toString());
        });
    }

    @Override
    protected String[] getPriceUnits() {
        return new String[] {"课程费", "/期"};
    }

    @Override
    protected void setupViews() {
        // The student row is hidden for INTEREST_ELITE and shown for COACH_ELITE; for any other
        // code it keeps its layout visibility. The week grid is built in every case.
        if (ProductTypeCode.INTEREST_ELITE.getStringCode().equals(getProductCode())) {
            llCourseStudent.setVisibility(View.GONE);
        } else if (ProductTypeCode.COACH_ELITE.getStringCode().equals(getProductCode())) {
            llCourseStudent.setVisibility(View.VISIBLE);
        }
        addWeekFilter();
    }

    /**
     * The icon and the text for the date, and likewise for the time, lead to the same picker. The
     * keyboard is closed before any popup or screen opens.
     */
    @OnClick({R.id.iv_course_start_date, R.id.tv_course_start_date, R.id.iv_course_start_time, R.id.tv_course_start_time, R.id.ll_connect_classes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_course_start_date:
            case R.id.tv_course_start_date:
                KeyboardUtils.hideKeyboard(activity);
                showStartDatePicker("开课时间");
                break;
            case R.id.iv_course_start_time:
            case R.id.tv_course_start_time:
                KeyboardUtils.hideKeyboard(activity);
                showStartTimePicker("上课时间");
                break;
            case R.id.ll_connect_classes:
                KeyboardUtils.hideKeyboard(activity);
                openCourseList();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_course;
    }

    /**
     * Empty or non-numeric length and count fields become 0. courseId stays null until a class is
     * picked or loaded by fillProductFields.
     */
    @Override
    protected CourseProductModel createProductModel() {
        CourseProductModel model = new CourseProductModel();
        model.setTitle(edCourseName.getText().toString());
        // The student count is passed as raw text, unlike length and count, which are parsed.
        model.setEnrollStudentCount(edCourseStudentCount.getText().toString());
        model.setStartTime(tvCourseStartTime.getText().toString());
        // The value comes from the text view, so a date set by either the picker or
        // fillProductFields is included.
        model.setStartDate(tvCourseStartDate.getText().toString());
        model.setProductCourseTime(NumberUtils.parseIntOrZero(edCourseLength.getText().toString()));
        model.setProductCourseCount(NumberUtils.parseIntOrZero(edCourseCount.getText().toString()));
        model.setChooseWeekVoList(getWeekAttributes());
        model.setCourseId(courseId);

        return model;
    }

    @Override
    protected void fillProductFields(CourseProductModel model) {
        // The base fields are filled first; a null model then leaves this fragment's views as they
        // are.
        super.fillProductFields(model);
        if (model == null) {
            return;
        }

        edCourseName.setText(model.getTitle());
        edCourseStudentCount.setText(model.getEnrollStudentCount());
        tvCourseStartTime.setText(model.getStartTime());
        tvCourseStartDate.setText(model.getStartDate());
        // Concatenating with an empty string makes a zero value appear as "0", so the field does
        // not count as empty in validateFields.
        edCourseLength.setText(model.getProductCourseTime() + "");
        edCourseCount.setText(model.getProductCourseCount() + "");

        // Each grid item whose id equals a saved code is selected. Items that were already
        // selected stay selected, and codes with no matching item are ignored. One refresh redraws
        // the grid after all the marks.
        if (!CollectionUtils.isEmpty(model.getChooseWeekVoList())) {
            for (IFilterItem filterItem : weekFilter.getCategory().getFilterItems()) {
                for (SimpleAttribute weekAttribute: model.getChooseWeekVoList()) {
                    if (filterItem.getId().equals(weekAttribute.getCode())) {
                        filterItem.setSelect(true);
                    }
                }
            }
            weekFilter.getFilterAdapter().refresh();
        }
        // The class name and id are loaded together, so the linked-class check in validateFields
        // passes for a saved model.
        tvConnectClasses.setText(model.getCourseName());
        courseId = model.getCourseId();
    }

    @Override
    protected boolean validateFields(boolean isValid) {
        // Each check comes before "&& isValid", so every check runs even after one has failed. The
        // result is false if any field is empty or no week day is selected, and it is then passed
        // to the base check.
        isValid = !UiUtils.isEmpty(edCourseName) && isValid;
        isValid = !UiUtils.isTextEmpty(tvCourseStartDate) && isValid;
        isValid = !UiUtils.isEmpty(edCourseStudentCount) && isValid;
        isValid = !UiUtils.isTextEmpty(tvCourseStartTime) && isValid;
        isValid = !UiUtils.isEmpty(edCourseCount) && isValid;
        isValid = !UiUtils.isEmpty(edCourseLength) && isValid;
        isValid = !weekFilter.isNoneSelected() && isValid;
        isValid = !UiUtils.isTextEmpty(tvConnectClasses) && isValid;
        return super.validateFields(isValid);
    }

    @Override
    protected void onExtraActivityResult(int requestCode, int resultCode, Intent data) {
        super.onExtraActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the linked class unchanged.
        if (requestCode == REQUEST_SELECT_COURSE && resultCode == Activity.RESULT_OK) {
            tvConnectClasses.setText(data.getStringExtra("courseName"));
            courseId = data.getStringExtra("courseId");
        }
    }
}
