/*
 * Drives a screen that creates or edits a one-to-one class, with all input collected into one
 * SimpleClassesCourseModel that is sent to OtoClassesPresenter. initData reads a shop id and an
 * optional class id from the arguments and builds an empty model. When a class id is present it
 * also asks the presenter to load that class, and onOtoClassesInfo then fills the views and swaps
 * in the loaded model. Logo picks, radio changes and teacher results from SelectTeacherActivity
 * (request codes 11 and 12) write into the model as they happen, but name and summary are copied
 * in only on save. A successful onOtoClassesSaved returns RESULT_OK and finishes the host
 * activity.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.garlanix.tg.ent.api.classes.model.SimpleClassesCourseModel;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.classes.activity.SelectTeacherActivity;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;
import com.garlanix.tg.ent.ui.classes.widget.diaog.ClassesLogoDialog;

import app.classes.contract.SimpleClassesContract;
import app.classes.presenter.OtoClassesPresenter;
import app.course.cache.TextLimitWatcher;

import java.util.ArrayList;

public class AddOrEditOTOClassesCourseFragment extends LazyFragment<OtoClassesPresenter> implements SimpleClassesContract.View {

    @BindView(R.id.iv_classes_logo)
    ImageView mIvClassesLogo;
    @BindView(R.id.ed_classes_name)
    EditText mEdClassesName;
    @BindView(R.id.tv_course_main_teacher)
    TextView mTvCourseMainTeacher;
    @BindView(R.id.tv_course_second_teacher)
    TextView mTvCourseSecondTeacher;
    @BindView(R.id.radio_course_type)
    RadioGroup mRadioCourseType;
    @BindView(R.id.et_course_summary)
    EditText mEtCourseSummary;
    @BindView(R.id.tv_summary_num)
    TextView mTvSummaryNum;
    @BindView(R.id.radio_course_interest)
    RadioButton mRadioCourseInterest;
    @BindView(R.id.radio_course_tutoring)
    RadioButton mRadioCourseTutoring;

    /**
     * Read from the "eId" argument, passed to the teacher selector and written onto the model
     * again on every save.
     */
    private String shopId;
    /**
     * The one mutable model every handler writes to. It is created in initData and replaced by the
     * loaded model in bindCourse, so the handlers must read this field each time rather than keep
     * a reference.
     */
    private SimpleClassesCourseModel courseModel;
    /**
     * Built lazily on first use and then reused, so its starting logo url is whatever the model
     * held at that first click.
     */
    private ClassesLogoDialog logoPickerDialog;
    /**
     * Last list returned for request 11. It survives later results, so a cancelled selection
     * applies this previous list again.
     */
    private ArrayList<TeacherListBean> mainTeacherList;
    /**
     * Last list returned for request 12, kept for the same reason as the main teacher list.
     */
    private ArrayList<TeacherListBean> assistTeacherList;

    public static AddOrEditOTOClassesCourseFragment newInstance(Bundle bundle) {
        AddOrEditOTOClassesCourseFragment fragment = new AddOrEditOTOClassesCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_oto_classes;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The lambda reads courseModel when it fires, so it updates whichever model is current at
        // that moment.
        mRadioCourseType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_course_interest) {
                courseModel.setCatalogId(ProductTypeCode.ONE_TO_ONE_INTEREST.getCode());
            } else if (checkedId == R.id.radio_course_tutoring) {
                courseModel.setCatalogId(ProductTypeCode.ONO_TO_ONE_COACH.getCode());
            }
        });
        mEtCourseSummary.addTextChangedListener(new TextLimitWatcher(mTvSummaryNum, 20));

        Bundle bundle = BundleUtils.getFragmentArguments(this);
        shopId = bundle.getString("eId");
        String courseId = bundle.getString("classesId");

        // A new class starts with the interest catalog code until the radio group changes it or a
        // loaded class replaces the model.
        courseModel = new SimpleClassesCourseModel();
        courseModel.setShopId(shopId);
        courseModel.setCatalogId(ProductTypeCode.ONE_TO_ONE_INTEREST.getCode());

        // A null or empty class id means create mode. Otherwise the screen is titled for editing
        // and the load runs, with its answer arriving in onOtoClassesInfo.
        if (StringUtils.isEmpty(courseId)) {
            Toolbar toobar = rootView.findViewById(R.id.toolbar);
            setupToolbarWithResId(toobar, R.string.title_add_new_classes);
        } else {
            Toolbar toobar = rootView.findViewById(R.id.toolbar);
            setupToolbarWithResId(toobar, R.string.title_edit_classes);

            presenter.loadOtoClassesInfo(courseId);
        }
    }

    /**
     * Each teacher label opens the selector with its role number, 11 for main and 12 for
     * assistant, preselecting the current choice. The main teacher passes an empty id when none is
     * set, and the assistants pass null when their list is missing or empty.
     */
    @OnClick({R.id.iv_classes_logo, R.id.tv_course_main_teacher, R.id.tv_course_second_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_classes_logo:
                showLogoPicker();
                break;
            case R.id.tv_course_main_teacher:
                if (courseModel.getClassTeacher() != null) {
                    openTeacherSelector(11, courseModel.getClassTeacher().getTeacherId(), null);
                } else {
                    openTeacherSelector(11, "", null);
                }
                break;
            case R.id.tv_course_second_teacher:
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveCourse();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when both the name and summary fields are non-empty, and shows a toast
     * when either is blank. If courseModel is null it returns false silently.
     */
    private boolean tryLoadData() {
        boolean isSuccess = false;

        if (courseModel != null) {
            isSuccess = !UiUtils.isEmpty(mEdClassesName);
            isSuccess = !UiUtils.isEmpty(mEtCourseSummary) && isSuccess;

            if (!isSuccess) {
                showLongToast("请填写完整课程内容");
            }
        }

        return isSuccess;
    }

    /**
     * Copies a loaded class into the views and then makes it the current model. A null argument
     * leaves both the views and courseModel untouched.
     */
    private void bindCourse(SimpleClassesCourseModel courseModel) {
        if (courseModel != null) {
            Glide.with(getActivity()).load(courseModel.getLogoUrl())
                    .placeholder(R.drawable.shape_round_default_holder)
                    .error(R.drawable.shape_round_default_holder)
                    .into(mIvClassesLogo);
            mEtCourseSummary.setText(courseModel.getNote());
            mEdClassesName.setText(courseModel.getName());
            // The numeric catalog id is turned into a string for the enum lookup. Any other type
            // leaves the radio buttons as they were.
            ProductTypeCode productTypeCode = ProductTypeCode.getProductType(String.valueOf(courseModel.getCatalogId()));
            // The one-to-one codes initData's listener saves.
            if (productTypeCode == ProductTypeCode.ONO_TO_ONE_COACH) {
                mRadioCourseTutoring.setChecked(true);
            } else if (productTypeCode == ProductTypeCode.ONE_TO_ONE_INTEREST) {
                mRadioCourseInterest.setChecked(true);
            }

            if (courseModel.getClassTeacher() != null) {
                mTvCourseMainTeacher.setText(courseModel.getClassTeacher().getTeacherName());
            }

            // The teacher label is changed only when there is at least one assistant, so an empty
            // list keeps its current text.
            if (courseModel.getAssistTeacherList() != null && courseModel.getAssistTeacherList().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (ClassTeacher classTeacher : courseModel.getAssistTeacherList()) {
                    sb.append(classTeacher.getTeacherName()).append(",");
                }
                // Each name is followed by a comma, and the last character is cut off to drop the
                // trailing one, for example "A,B," becomes "A,B".
                mTvCourseSecondTeacher.setText(sb.toString().substring(0, sb.length() - 1));
            }

            this.courseModel = courseModel;
        }
    }

    /**
     * The logo, teachers and catalog are already on the model, so only the two text fields and the
     * shop id are filled in here after validation.
     */
    private void saveCourse() {
        if (tryLoadData()) {
            courseModel.setName(UiUtils.getTextString((TextView) mEdClassesName));
            courseModel.setNote(UiUtils.getTextString((TextView) mEtCourseSummary));
            courseModel.setShopId(shopId);

            if (presenter != null) {
                presenter.saveOtoClasses(courseModel);
            }
        }
    }

    /**
     * A chosen image url is stored on the model and shown immediately, without Glide's fade
     * animation.
     */
    private void showLogoPicker() {
        if (logoPickerDialog == null) {
            logoPickerDialog = new ClassesLogoDialog(activity, courseModel == null ? "" : courseModel.getLogoUrl());
            logoPickerDialog.setOnLogoSelectedListener(imgUrl -> {
                courseModel.setLogoUrl(imgUrl);
                Glide.with(getActivity()).load(courseModel.getLogoUrl()).dontAnimate().into(mIvClassesLogo);
            });
        }
        logoPickerDialog.show();
    }

    /**
     * On failure only the message is shown, and the empty model from initData stays in use.
     */
    @Override
    public void onOtoClassesInfo(boolean status, SimpleClassesCourseModel classesModel, String msg) {
        if (status) {
            bindCourse(classesModel);
        } else {
            showLongToast(msg);
        }
    }

    @Override
    public void onOtoClassesSaved(boolean status, String msg) {
        // The message is shown for both outcomes, and the screen closes only on success.
        showLongToast(msg);
        if (status) {
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }

    /**
     * The role doubles as the request code, so the cases in onActivityResult must match the
     * numbers passed here.
     */
    private void openTeacherSelector(int role, String teacherId, ArrayList<ClassTeacher> assistTeacherList) {
        startActivityForResult(SelectTeacherActivity.buildIntent(activity, shopId, role, teacherId, assistTeacherList), role);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    // Only an OK result replaces the stored list. On a cancel the code below
                    // reapplies the previous list, or does nothing if none was ever returned.
                    mainTeacherList = data.getParcelableArrayListExtra("teacherList");
                }
                // Only the first returned teacher is used. The label shows that teacher's name,
                // while the model gets a ClassTeacher carrying only the id.
                if (mainTeacherList != null && mainTeacherList.size() > 0) {
                    mTvCourseMainTeacher.setText(mainTeacherList.get(0).getName());
                    ClassTeacher classTeacher = new ClassTeacher();
                    classTeacher.setTeacherId(mainTeacherList.get(0).getId());
                    courseModel.setClassTeacher(classTeacher);
                } else {
                    // An empty returned list clears the main teacher, while a list that is still
                    // null means nothing was ever chosen and is left alone.
                    if (mainTeacherList != null) {
                        mTvCourseMainTeacher.setText("");
                        courseModel.setClassTeacher(null);
                    }
                }
                break;
            case 12:
                if (resultCode == RESULT_OK) {
                    assistTeacherList = data.getParcelableArrayListExtra("teacherList");
                }
                // For example, teachers named A and B give the label "A,B" and two id-only
                // ClassTeacher entries in that order.
                if (assistTeacherList != null && assistTeacherList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (TeacherListBean teacherListBean : assistTeacherList) {
                        sb.append(teacherListBean.getName() + ",");
                    }
                    mTvCourseSecondTeacher.setText(sb.toString().substring(0, sb.length() - 1));
                    ArrayList<ClassTeacher> assistList = new ArrayList<>();
                    for (TeacherListBean teacherListBean : assistTeacherList) {
                        ClassTeacher classTeacher = new ClassTeacher();
                        classTeacher.setTeacherId(teacherListBean.getId());
                        assistList.add(classTeacher);
                    }
                    courseModel.setAssistTeacherList(assistList);
                } else {
                    // As with the main teacher, an empty list clears the assistants, while a null
                    // one changes nothing.
                    if (assistTeacherList != null) {
                        mTvCourseSecondTeacher.setText("");
                        courseModel.setAssistTeacherList(null);
                    }
                }
                break;
            default:
                break;
        }
    }
}
