/*
 * Confirms use of an ExperienceCourse. The intent supplies a course code, a serial number and the
 * course, which initViews turns into a read-only attribute list. The user enters a student name
 * and a parent phone. Both must be non-empty after trimming before a confirmation dialog
 * summarises the details, and its positive button asks the presenter to verify. The presenter
 * answers through showVerifyResult, which sets RESULT_OK and finishes only on success.
 */
package com.garlanix.tg.ent.ui.course.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.course.ExperienceCourse;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.course.model.product.DisplayAttribute;
import com.garlanix.tg.framework.utils.RichTextUtils;

import app.course.contract.CourseInfoContract;
import app.course.presenter.VerifyCoursePresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseVerificationActivity extends MVPActivity<VerifyCoursePresenter> implements CourseInfoContract.View {

    private String serialNumber;
    private String courseCode;
    private ExperienceCourse course;
    public static final int REQUEST_VERIFY = 1;

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_course_attribute)
    LinearLayout mLlCourseAttribute;

    @BindView(R.id.et_student_name)
    EditText mStudentName;
    @BindView(R.id.et_parent_phone)
    EditText mParentPhone;


    /**
     * course is read back with getSerializableExtra, so it travels as a Serializable. courseCode
     * is stored under the same key initViews reads.
     */
    public static Intent createIntent(Context context, String courseCode,String serialNumber,ExperienceCourse course) {
        Intent intent = new Intent(context, CourseVerificationActivity.class);
        intent.putExtra("", courseCode);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("course", course);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_verification;
    }
    @Override
    protected void initViews() {
        setupToolbarWithTitle(mToolbar, getString(R.string.title_verification_course));
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("");
        serialNumber = intent.getStringExtra("serialNumber");
        // The following lines dereference course, so the intent must carry it.
        course = (ExperienceCourse) intent.getSerializableExtra("course");
        List<DisplayAttribute> attributes = new ArrayList<>();
        attributes.add(new DisplayAttribute("", serialNumber));
        attributes.add(new DisplayAttribute("", course.getCourseName()));
        attributes.add(new DisplayAttribute("", course.getCatalogName()));
        // Length and unit are concatenated in that order, and income is turned into text by string
        // concatenation.
        attributes.add(new DisplayAttribute("", course.getCourseLength()+course.getCourseUnit()));
        attributes.add(new DisplayAttribute("", course.getIncome()+""));
        UiUtils.fillAttributes(mLlCourseAttribute, attributes, R.layout.layout_relative_attribute);

        // A phone already on the course is filled in and the field disabled. Otherwise the field
        // stays editable.
        if(!StringUtils.isEmpty(course.getUserPhone())){
            mParentPhone.setEnabled(false);
            mParentPhone.setText(course.getUserPhone());
        }
    }

    @Override
    protected void initToolbar() {
        // Injects this activity's dependencies through the created component; the toolbar itself
        // is set up in initViews.
        createComponent().inject(this);
    }

    @OnClick(R.id.btn_verification)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_verification) {
            submitVerification();
        }
    }

    private void submitVerification() {
        // Trimming first means whitespace-only input counts as empty. The name is checked before
        // the phone, so one tap shows at most one toast.
        String studentName = mStudentName.getText().toString().trim();
        if(StringUtils.isEmpty(studentName)){
            showLongToast("");
            return;
        }

        String parentPhone = mParentPhone.getText().toString().trim();
        if(StringUtils.isEmpty(parentPhone)){
            showLongToast("请输入家长手机号");
            return;
        }

        // Nothing is sent yet; the request waits for the dialog's positive button.
        showConfirmDialog(parentPhone,studentName);
    }

    private void showConfirmDialog(String parentPhone,String studentName) {
        CommonAlertDialog.Builder dialogBuilder = new CommonAlertDialog.Builder(this)
                .setTitle("")
                .setGravity(Gravity.LEFT)
                .setLayoutResId(R.layout.dialog_course_verification)
                .setMessage(buildDescription(parentPhone,studentName));

        dialogBuilder.setNegativeButton("", (dialog, which) -> {
        });
        // Captures the trimmed name and phone from this tap, along with courseCode, serialNumber
        // and the course id read in initViews.
        dialogBuilder.setPositiveButton("", (dialog, which) -> presenter.verifyCourse(courseCode,serialNumber,course.getId(),studentName,parentPhone));
        CommonAlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    private CharSequence buildDescription(String parentPhone,String studentName) {
        String courseName = course.getCourseName();
        // Length and unit are joined the same way as in the attribute list.
        String classLength = course.getCourseLength() + course.getCourseUnit();
        String text = "" + studentName
                + "" + parentPhone
                + "" + courseName
                + "" + classLength;
        // The colour is given as ARGB: opaque grey.
        return RichTextUtils.highlightAny(text, new String[]{"", "", "", ""}, 0xFF666666);
    }

    @Override
    public void showVerifyResult(boolean success, String message) {
        showLongToast(message);
        if(success){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
