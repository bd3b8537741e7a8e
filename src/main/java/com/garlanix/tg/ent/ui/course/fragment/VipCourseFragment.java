/*
 * Course editor variant for one-to-one products built on BaseCourseProductEditorFragment, with
 * fields for name, course time, minimum sign-up length and student count. The product code from
 * the base class decides whether the student block is shown and whether student handling is
 * enabled. Subjects are always on and the meal fee always off. The fields go through the shared
 * validation chain, are copied into a new CourseProductModel on save and are written back when a
 * model is filled.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;

public class VipCourseFragment extends BaseCourseProductEditorFragment {

    @BindView(R.id.ed_course_name)
    EditText edCourseName;
    @BindView(R.id.ll_course_student)
    LinearLayout llCourseStudent;
    @BindView(R.id.ed_course_time)
    EditText edCourseTime;
    @BindView(R.id.ed_course_less_time)
    EditText edCourseLessTime;
    @BindView(R.id.ed_course_student_count)
    EditText mEdCourseStudentCount;


    public static VipCourseFragment newInstance(Bundle data) {
        VipCourseFragment fragment = new VipCourseFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_course;
    }

    @Override
    protected boolean isMealFeeEnabled() {
        return false;
    }

    @Override
    protected boolean isSubjectEnabled() {
        return true;
    }

    @Override
    protected boolean isStudentEnabled() {
        // True only for the one-to-one coach code; the interest code and any other code give
        // false.
        return ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(getProductCode());
    }

    @Override
    protected void setupViews() {
        // The interest code hides the student block and the coach code shows it; any other code
        // leaves the visibility the layout set.
        if (ProductTypeCode.ONE_TO_ONE_INTEREST.getStringCode().equals(getProductCode())) {
            llCourseStudent.setVisibility(View.GONE);
        } else if (ProductTypeCode.ONO_TO_ONE_COACH.getStringCode().equals(getProductCode())) {
            llCourseStudent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean validateFields(boolean isValid) {
        // Each check always runs, so every empty field gets its hint even after an earlier one has
        // failed; a single empty field is enough to make the result false.
        isValid = UiUtils.applyEmptyHint(edCourseName) ? false : isValid;
        isValid = UiUtils.applyEmptyHint(edCourseTime) ? false : isValid;
        isValid = UiUtils.applyEmptyHint(edCourseLessTime) ? false : isValid;

        isValid = UiUtils.applyEmptyHint(mEdCourseStudentCount) ? false : isValid;
        return super.validateFields(isValid);
    }

    @Override
    protected String[] getPriceUnits() {
        return new String[]{
                "课程费",
                "/节课"
        };
    }

    @Override
    protected CourseProductModel createProductModel() {
        CourseProductModel productModel = new CourseProductModel();
        productModel.setTitle(edCourseName.getText().toString());
        productModel.setEnrollStudentCount(mEdCourseStudentCount.getText().toString());

        productModel.setMinSignUpLength(edCourseLessTime.getText().toString());
        // Course time is the only field stored as a number: "12" becomes 12 and is shown again as
        // "12" by fillProductFields, while the other fields stay strings.
        productModel.setProductCourseTime(NumberUtils.parseIntOrZero(edCourseTime.getText().toString()));
        return productModel;
    }

    @Override
    protected void fillProductFields(CourseProductModel model) {
        super.fillProductFields(model);
        if (model != null) {
            edCourseName.setText(model.getTitle());
            mEdCourseStudentCount.setText(model.getEnrollStudentCount());
            edCourseLessTime.setText(model.getMinSignUpLength());
            edCourseTime.setText(String.valueOf(model.getProductCourseTime()));
        }
    }
}
