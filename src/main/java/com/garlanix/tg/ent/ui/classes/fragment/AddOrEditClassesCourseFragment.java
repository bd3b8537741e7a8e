/*
 * Drives a form that creates a class course, or edits an existing one when the fragment arguments
 * carry a non-empty courseId. In edit mode the presenter loads the course, and onClassesCourseInfo
 * passes it to fillForm. In add mode an empty ClassesCourseModel is created at once. The pickers,
 * the logo dialog and the subject and teacher selector activities write their results into the
 * views and into courseModel. saveCourse then copies the validated view text into that model and
 * hands it to the presenter. courseModel, productTypeCode and selectedCategories are the state
 * these callbacks share.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.ClassTeacher;
import com.garlanix.tg.ent.api.classes.model.ClassesCourseModel;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.TimePickerPopup;
import com.garlanix.tg.ent.common.widget.filter.FilterList;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterCategory;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.classes.activity.SelectTeacherActivity;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;
import com.garlanix.tg.ent.ui.classes.widget.diaog.ClassesLogoDialog;
import com.garlanix.tg.ent.ui.course.activity.FilterExtendEditorActivity;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;

import app.classes.contract.ClassesInfoContract;
import course.filter.CourseFilters;
import app.classes.presenter.ClassesInfoPresenter;
import app.course.cache.CoursePriceUtils;
import app.course.cache.ProductTemplateCache;
import app.course.cache.TextLimitWatcher;
import f.f.a.c.k.s.picker.YearMonthDayPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's View. The presenter reads getClassId, getCourseId and isEditing, and
 * answers through onClassesCourseInfo, onProductTemplate and onClassesSaved.
 */
public class AddOrEditClassesCourseFragment extends LazyFragment<ClassesInfoPresenter> implements
        ClassesInfoContract.View {

    /**
     * Request code for the subject editor. onActivityResult tells it apart from 11 and 12, the
     * codes that onViewClicked uses for the main-teacher and assistant-teacher selectors.
     */
    private static final int FILTER_REQUEST_CODE = 3;

    @BindView(R.id.iv_classes_logo)
    ImageView mIvClassesLogo;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.ed_classes_name)
    EditText mEdClassesName;
    @BindView(R.id.tv_course_start_date)
    TextView mTvCourseStartDate;
    @BindView(R.id.fl_course_week)
    FrameLayout mWeekContainer;
    @BindView(R.id.tv_course_start_time)
    TextView mTvCourseStartTime;
    @BindView(R.id.ed_course_length)
    EditText mEdCourseLength;
    @BindView(R.id.ed_course_count)
    EditText mEdCourseCount;
    @BindView(R.id.et_course_summary)
    EditText mEtCourseSummary;
    @BindView(R.id.tv_summary_num)
    TextView mTvSummaryNum;
    @BindView(R.id.radio_course_interest)
    RadioButton mRadioCourseInterest;
    @BindView(R.id.radio_course_tutoring)
    RadioButton mRadioCourseTutoring;
    @BindView(R.id.radio_course_type)
    RadioGroup mRadioCourseType;
    @BindView(R.id.tv_course_main_teacher)
    TextView tvCourseMainTeacher;
    @BindView(R.id.tv_course_second_teacher)
    TextView tvCourseSecondTeacher;

    /**
     * Week-day grid created in initFilterAndToolbar. fillForm, validateInput and getWeekDaysText
     * all assume it already exists.
     */
    private FilterView filterHelper;
    /**
     * Model the form edits. In edit mode it stays null until the course info arrives, and while it
     * is null validateInput fails and the teacher rows ignore clicks.
     */
    private ClassesCourseModel courseModel;
    /**
     * Subject selection last returned by the filter editor, or rebuilt in onProductTemplate. It is
     * passed back as the editor's preselection and is cleared when the course type changes.
     */
    private ArrayList<IFilterCategory> selectedCategories;
    /**
     * Read from the "eId" argument. It is sent as the shop id on save and as the enterprise id to
     * the teacher selector.
     */
    private String enterpriseId;
    private String courseId;
    private ClassesLogoDialog logoDialog;
    /**
     * Last lists returned by the teacher selector. They are kept so that a cancelled selection can
     * reapply the previous list.
     */
    private ArrayList<TeacherListBean> mainTeachers;
    private ArrayList<TeacherListBean> assistTeachers;

    /**
     * Starts as the interest type. The radio listener and fillForm change it, and it decides
     * getTypeCode, the catalog fields on save and the template lookup.
     */
    private ProductTypeCode productTypeCode = ProductTypeCode.INTEREST_ELITE;

    public static AddOrEditClassesCourseFragment newInstance(Bundle bundle) {
        AddOrEditClassesCourseFragment fragment = new AddOrEditClassesCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The picker's listener converts the chosen date from yyyyMMdd into the yyyy-MM-dd form that
     * saveCourse later parses.
     */
    private void showStartDatePicker(String startDate) {
        YearMonthDayPicker datePicker = new YearMonthDayPicker();
        datePicker.show(getActivity(), mTvCourseStartDate,startDate);
        datePicker.setListener(date -> {
            // The picker gives the date as yyyyMMdd; the form shows and saves yyyy-MM-dd.
            mTvCourseStartDate.setText(DateTimeUtils.reformatDate(date, "yyyyMMdd", "yyyy-MM-dd"));
        });
    }

    /**
     * Writes the chosen time as zero-padded HH:mm. For example, hour 9 and minute 5 give "09:05",
     * and hour 14 and minute 30 give "14:30".
     */
    private void showStartTimePicker(String title) {
        TimePickerPopup popup = new TimePickerPopup();
        popup.show(activity,title);
        popup.setOnTimeSelectListener(time -> {
            int hour = time.getHour();
            int minute = time.getMinute();
            StringBuilder sb = new StringBuilder();
            if (hour<10){
                sb.append(0);
            }
            sb.append(hour);
            sb.append(":");
            if (minute<10){
                sb.append(0);
            }
            sb.append(minute);
            mTvCourseStartTime.setText(sb.toString());
        });
    }

    /**
     * Falls back to an empty string when no type is set. The result keys the template request and
     * the cache lookup.
     */
    private String getTypeCode() {
        return productTypeCode != null ? productTypeCode.getStringCode() : "";
    }

    private String getSubjectText() {
        return UiUtils.getTextString(mTvCourseSubject);
    }

    /**
     * Joins the ids of the selected week items with commas, then drops the trailing comma. For
     * example, ids 1 and 3 build "1,3," and then "1,3". It needs at least one selected item, and
     * saveCourse calls it only after validateInput has checked isNoneSelected.
     */
    private String getWeekDaysText() {
        StringBuilder weekDayBuilder = new StringBuilder();
        for (IFilterItem item : filterHelper.getSelectedCategory().getFilterItems()) {
            weekDayBuilder.append(item.getId()).append(",");
        }
        String weekDays = weekDayBuilder.toString();
        return weekDays.substring(0, weekDays.length() - 1);
    }

    /**
     * The week filter is built before the edit branch starts loading, because that load ends in
     * fillForm, which reads filterHelper.
     */
    private void initFilterAndToolbar() {
        filterHelper = new GridFilterSection(CourseFilters.createWeekFilter()) {
            @Override
            protected int getLayoutResId() {
                return R.layout.item_vertical_filter_container;
            }
        };

        filterHelper.setEnabled(true);
        mWeekContainer.addView(filterHelper.createView(activity));

        Bundle bundle = BundleUtils.getFragmentArguments(this);
        enterpriseId = bundle.getString("eId");
        courseId = bundle.getString("courseId");

        // courseId must be read from the arguments first, because isEditing is decided by it.
        if (isEditing()) {
            setupToolbarWithResId((Toolbar) rootView.findViewById(R.id.toolbar), R.string.title_edit_classes);
            presenter.loadClassesCourseInfo();
        } else {
            setupToolbarWithResId((Toolbar) rootView.findViewById(R.id.toolbar), R.string.title_add_new_classes);
            courseModel = new ClassesCourseModel();
        }
    }

    /**
     * Runs every check without stopping at the first failure, so each empty field gets its hint,
     * and shows a single toast if any check failed. When courseModel is null, as in edit mode
     * before the info has loaded, it returns false without checking anything.
     */
    private boolean validateInput() {
        if (courseModel != null) {
            boolean ok = true;
            if (UiUtils.applyEmptyHint(mTvCourseSubject)) {
                ok = false;
            }
            if (UiUtils.applyEmptyHint(mEdClassesName)) {
                ok = false;
            }
            if(UiUtils.applyEmptyHint(mTvCourseStartTime)){
                ok = false;
            }
            if (UiUtils.applyEmptyHint(mTvCourseStartDate)) {
                ok = false;
            }
            // An empty week selection gets no hint of its own. It only counts toward the failure.
            if (filterHelper.isNoneSelected()) {
                ok = false;
            }
            if (UiUtils.applyEmptyHint(mEdCourseLength)) {
                ok = false;
            }
            if (UiUtils.applyEmptyHint(mEdCourseCount)) {
                ok = false;
            }
            if (UiUtils.applyEmptyHint(mEtCourseSummary)) {
                ok = false;
            }

            if (!ok) {
                showLongToast("请填写完整课程内容");
            }
            return ok;
        }
        return false;
    }

    /**
     * Copies the form into courseModel only after validation passes. The start date text is parsed
     * as yyyy-MM-dd into millis, the reverse of what fillForm formats. When productTypeCode is
     * null, the catalog fields keep their earlier values.
     */
    private void saveCourse() {
        if (validateInput()) {
            courseModel.setTitle(UiUtils.getTextString((TextView) mEdClassesName));
            courseModel.setWeekDays(getWeekDaysText());
            courseModel.setContentTag(getSubjectText());
            courseModel.setStartTime(mTvCourseStartTime.getText().toString());
            courseModel.setStartDate(DateTimeUtils.parseDateToMillis(UiUtils.getTextString(mTvCourseStartDate),"yyyy-MM-dd"));
            courseModel.setDuration(UiUtils.getTextString((TextView) mEdCourseLength));
            courseModel.setQuantity(UiUtils.getTextString((TextView) mEdCourseCount));
            courseModel.setDescription(UiUtils.getTextString((TextView) mEtCourseSummary));
            courseModel.setShopId(getClassId());
            if (productTypeCode != null) {
                courseModel.setCatalogId(String.valueOf(productTypeCode.getCode()));
                courseModel.setCatalogName(productTypeCode.getTypeName());
            }

            // The presenter reports the outcome through onClassesSaved.
            if (presenter != null) {
                presenter.saveClassesCourse(courseModel);
            }
        }
    }

    /**
     * The dialog is built once, with the logo current at that first open as its starting value,
     * and is reused afterwards. A chosen URL goes into courseModel, created if it is absent, and
     * is shown at once. Because fillForm keeps a logo already held in courseModel, a logo picked
     * before the edit data arrives survives the load.
     */
    private void showLogoPicker() {
        if (logoDialog == null) {
            logoDialog = new ClassesLogoDialog(activity, courseModel == null ? "" : courseModel.getLogo());
            logoDialog.setOnLogoSelectedListener(logoUrl -> {
                if (courseModel == null) {
                    courseModel = new ClassesCourseModel();
                }
                courseModel.setLogo(logoUrl);
                Glide.with(getActivity())
                        .load(courseModel.getLogo())
                        .dontAnimate()
                        .into(mIvClassesLogo);
            });
        }

        logoDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_class;
    }

    /**
     * Answers the loadProductTemplate request sent by a click on the subject row. On success it
     * rebuilds selectedCategories from the type code, the course code and the current subject
     * text, then opens the editor, which reads the template from ProductTemplateCache.
     */
    @Override
    public void onProductTemplate(boolean success, String message) {
        if (success) {
            selectedCategories = CourseFilters.buildAttributeFilter(getTypeCode(), getCourseCode(),mTvCourseSubject.getText().toString());
            showFilterEditor();
        }else {
            showLongToast(message);
        }
    }


    /**
     * The message is shown whatever the outcome. Only a successful save returns RESULT_OK to the
     * calling activity and closes it.
     */
    @Override
    public void onClassesSaved(boolean success, String message) {
        showLongToast(message);
        if (success) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Returns enterpriseId, the same value that saveCourse stores as the shop id.
     */
    @Override
    public String getClassId() {
        return this.enterpriseId;
    }

    @Override
    public String getCourseId() {
        return this.courseId;
    }

    /**
     * initFilterAndToolbar runs first, so the filter and courseModel exist before any listener can
     * fire.
     */
    @Override
    protected void initData() {
        initFilterAndToolbar();
        // Subject options are looked up per type code, so switching the course type discards the
        // chosen subject and its text. fillForm sets the subject text only after it checks a
        // radio, because checking one can fire this listener.
        mRadioCourseType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_course_interest) {
                productTypeCode = ProductTypeCode.INTEREST_ELITE;
            } else if (checkedId == R.id.radio_course_tutoring) {
                productTypeCode = ProductTypeCode.COACH_ELITE;
            }

            //清空分类
            if (!CollectionUtils.isEmpty(selectedCategories)) {
                selectedCategories.clear();
            }
            mTvCourseSubject.setText("");
        });

        // Counts the summary text into mTvSummaryNum as the user types.
        mEtCourseSummary.addTextChangedListener(new TextLimitWatcher(mTvSummaryNum, 300));

    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    /**
     * Request codes are FILTER_REQUEST_CODE for the subject, 11 for the main teacher and 12 for
     * assistants. For 11 and 12, the list is read only on RESULT_OK, but the code after that runs
     * regardless. A cancelled pick therefore reapplies the last list, or does nothing if no list
     * has come back yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILTER_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The editor returns the chosen categories as a serializable ArrayList under
                    // "extra_select_filters".
                    ArrayList<IFilterCategory> selectedCategories = (ArrayList<IFilterCategory>) data.getSerializableExtra("extra_select_filters");
                    setSubjectFilters(selectedCategories);
                }
                break;
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    mainTeachers = data.getParcelableArrayListExtra("teacherList");
                }
                // Only the first selected teacher becomes the class teacher, and the model gets
                // just that teacher's id. An empty list clears both the label and the model's
                // teacher.
                if (mainTeachers != null && mainTeachers.size() > 0) {
                    tvCourseMainTeacher.setText(mainTeachers.get(0).getName());
                    ClassTeacher classTeacher = new ClassTeacher();
                    classTeacher.setTeacherId(mainTeachers.get(0).getId());
                    courseModel.setClassTeacher(classTeacher);
                } else if (mainTeachers != null) {
                    tvCourseMainTeacher.setText("");
                    courseModel.setClassTeacher(null);
                }
                break;
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    assistTeachers = data.getParcelableArrayListExtra("teacherList");
                }
                // Assistant names are shown comma-joined with the trailing comma cut, so A and B
                // give "A,B". The model gets one id-only ClassTeacher per assistant, and an empty
                // list clears both.
                if (assistTeachers != null && assistTeachers.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (TeacherListBean teacherListBean : assistTeachers) {
                        builder.append(teacherListBean.getName() + ",");
                    }
                    tvCourseSecondTeacher.setText(builder.toString().substring(0, builder.length() - 1));

                    ArrayList<ClassTeacher> teacherList = new ArrayList<>();
                    for (TeacherListBean teacherListBean : assistTeachers) {
                        ClassTeacher classTeacher = new ClassTeacher();
                        classTeacher.setTeacherId(teacherListBean.getId());
                        teacherList.add(classTeacher);
                    }
                    courseModel.setAssistTeacherList(teacherList);
                } else if (assistTeachers != null) {
                    tvCourseSecondTeacher.setText("");
                    courseModel.setAssistTeacherList(null);
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving happens only for action_save. Every item is still passed on to the superclass.
        if (item.getItemId() == R.id.action_save) {
            saveCourse();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fixed course code. It keys the template request and the cache lookup, and it becomes the
     * token of the subject category.
     */
    protected String getCourseCode() {
        return "TRAIN_TYPE_COURSE_CODE";
    }

    /**
     * The date and time rows hide the keyboard before their popup opens. The subject row only asks
     * for the template, and the editor opens later in onProductTemplate. The teacher rows do
     * nothing while courseModel is null, and otherwise pass the current main-teacher id or
     * assistant list to the selector.
     */
    @OnClick({R.id.iv_classes_logo, R.id.tv_course_start_date, R.id.ll_course_subject,R.id.tv_course_start_time,
            R.id.tv_course_main_teacher, R.id.tv_course_second_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_classes_logo: {
                showLogoPicker();
            }
            break;
            case R.id.tv_course_start_date: {
                KeyboardUtils.hideKeyboard(activity);
                showStartDatePicker("开课日期");
            }
            break;
            case R.id.ll_course_subject: {
                presenter.loadProductTemplate(getTypeCode(), getCourseCode());
            }
            break;
            case R.id.tv_course_start_time: {
                KeyboardUtils.hideKeyboard(activity);
                showStartTimePicker("上课时间");
            }
            break;
            case R.id.tv_course_main_teacher:
                if (courseModel == null) {
                    break;
                }
                if (courseModel.getClassTeacher() != null) {
                    openTeacherSelector(11, courseModel.getClassTeacher().getTeacherId(), null);
                } else {
                    openTeacherSelector(11, "", null);
                }
                break;
            case R.id.tv_course_second_teacher:
                if (courseModel == null) {
                    break;
                }
                if (courseModel.getAssistTeacherList() != null && courseModel.getAssistTeacherList().size() > 0) {
                    openTeacherSelector(12, null, courseModel.getAssistTeacherList());
                } else {
                    openTeacherSelector(12, null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the subject editor with the template categories, the current selection and the first
     * custom "other" item if there is one. It does nothing when the template yields no categories,
     * and the result comes back under FILTER_REQUEST_CODE.
     */
    protected final void showFilterEditor() {
        List<IFilterItem> otherItems = new ArrayList<>();
        List<IFilterCategory> categories = buildFilterCategories(otherItems);
        if (CollectionUtils.isEmpty(categories)) return;
        IFilterItem customItem = otherItems.size() > 0 ? otherItems.get(0) : null;
        startActivityForResult(FilterExtendEditorActivity.createIntent(activity, (ArrayList<IFilterCategory>) categories, selectedCategories, customItem), FILTER_REQUEST_CODE);
    }

    /**
     * Edit mode means the arguments carried a non-empty courseId.
     */
    @Override
    public boolean isEditing() {
        return !StringUtils.isEmpty(this.courseId);
    }

    /**
     * Answers presenter.loadClassesCourseInfo, which initFilterAndToolbar starts in edit mode.
     */
    @Override
    public void onClassesCourseInfo(boolean success, ClassesCourseModel course, String message) {
        if (success) {
            fillForm(course);
        } else {
            showLongToast(message);
        }
    }

    /**
     * Fills every view from the loaded course, then adopts it as courseModel. A logo that was
     * picked earlier is copied onto the course first, so it is not lost.
     */
    private void fillForm(ClassesCourseModel course) {
        if (course != null) {
            if (courseModel != null && !StringUtils.isEmpty(courseModel.getLogo())) {
                course.setLogo(courseModel.getLogo());
            }
            Glide.with(getActivity())
                    .load(course.getLogo())
                    .placeholder(R.drawable.shape_round_default_holder)
                    .error(R.drawable.shape_round_default_holder)
                    .into(mIvClassesLogo);

            mTvCourseStartTime.setText(course.getStartTime());
            // The start date arrives as a millis string and is shown as yyyy-MM-dd, the form that
            // saveCourse parses back.
            mTvCourseStartDate.setText(DateTimeUtils.formatTime(Long.valueOf(course.getStartDate()), "yyyy-MM-dd"));
            mEdCourseLength.setText(course.getDuration());
            mEdCourseCount.setText(course.getQuantity());
            mEtCourseSummary.setText(course.getDescription());
            mEdClassesName.setText(course.getTitle());

            // Maps the stored catalog id back to a type and checks the matching radio. This can
            // fire the type listener, which clears the subject, so the subject text is set
            // afterwards.
            productTypeCode = ProductTypeCode.getProductType(course.getCatalogId());
            if (productTypeCode == ProductTypeCode.COACH_ELITE) {
                mRadioCourseTutoring.setChecked(true);
            } else if (productTypeCode == ProductTypeCode.INTEREST_ELITE) {
                mRadioCourseInterest.setChecked(true);
            }

            mTvCourseSubject.setText(course.getContentTag());

            // A week item is marked when its id occurs anywhere in the stored weekDays string, the
            // comma list that getWeekDaysText writes. The adapter is refreshed afterwards so the
            // grid shows those marks.
            if (!StringUtils.isEmpty(course.getWeekDays())) {
                for (IFilterItem item : (filterHelper.getCategory().getFilterItems())) {
                    if (course.getWeekDays().contains(item.getId())) {
                        item.setSelect(true);
                    }
                }
            }
            filterHelper.getFilterAdapter().refresh();
            // The labels show teacher names from the loaded model, whereas selector results store
            // only ids in the model.
            if (course.getClassTeacher() != null) {
                tvCourseMainTeacher.setText(course.getClassTeacher().getTeacherName());
            }

            if (course.getAssistTeacherList() != null && course.getAssistTeacherList().size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (ClassTeacher classTeacher : course.getAssistTeacherList()) {
                    builder.append(classTeacher.getTeacherName() + ",");
                }
                tvCourseSecondTeacher.setText(builder.toString().substring(0, builder.length() - 1));
            }
            this.courseModel = course;
        }
    }

    /**
     * Splits the cached template options. Those that isOtherCustomItem accepts go into
     * outFilterItems, and the rest form one multi-select category tokened with the course code. It
     * returns null when nothing is cached for this type and course, or when the option list is
     * empty.
     */
    protected List<IFilterCategory> buildFilterCategories(List<IFilterItem> outFilterItems) {
        ProductAttribute productAttribute = ProductTemplateCache.getInstance().getProductAttribute(getTypeCode(), getCourseCode());
        if (productAttribute != null && !CollectionUtils.isEmpty(productAttribute.getOptionList())) {
            List<IFilterCategory> cates = new ArrayList<>();
            IFilterCategory category = new FilterList();

            List<IFilterItem> items = new ArrayList<>();
            for (ProductAttributeOption option : productAttribute.getOptionList()) {
                if (!CoursePriceUtils.isOtherCustomItem(option)) {
                    items.add(option);
                }else {
                    outFilterItems.add(option);
                }
            }

            category.setToken(getCourseCode());
            category.setFilterItems(items);
            category.setMultiSelect(true);
            cates.add(category);

            return cates;
        }
        return null;
    }

    /**
     * Stores the result as the selection and shows the names of every chosen item across all
     * categories comma-joined, so items X and Y give "X,Y". A null or empty result clears the
     * text.
     */
    private void setSubjectFilters(ArrayList<IFilterCategory> result) {
        selectedCategories = result;
        if (CollectionUtils.isEmpty(result)) {
            mTvCourseSubject.setText("");
        } else {
            StringBuilder stringBuilder = new StringBuilder();

            for (IFilterCategory filterCategory : result) {
                for (IFilterItem filterItem : filterCategory.getFilterItems()) {
                    stringBuilder.append(filterItem.getName()).append(",");
                }
            }

            mTvCourseSubject.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            stringBuilder.setLength(0);
        }
    }


    /**
     * The request code goes both into the intent and to startActivityForResult, so the answer
     * reaches the matching onActivityResult branch.
     */
    private void openTeacherSelector(int requestCode, String mainTeacher, ArrayList<ClassTeacher> assistTeachers) {
        startActivityForResult(SelectTeacherActivity.buildIntent(activity, enterpriseId, requestCode, mainTeacher, assistTeachers), requestCode);
    }
}
