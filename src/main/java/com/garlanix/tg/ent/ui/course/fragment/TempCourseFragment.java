/*
 * Course editor variant that adds a single name field to BaseCourseProductEditorFragment. It turns
 * the meal fee on and supplies fixed day-based price and meal-fee unit labels. It also adds the
 * name to the validation chain, writes it into a new CourseProductModel on save and puts it back
 * when a model is filled.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;

public class TempCourseFragment extends BaseCourseProductEditorFragment {

    @BindView(R.id.ed_course_name)
    EditText edCourseName;

    public static TempCourseFragment newInstance(Bundle data) {
        TempCourseFragment fragment = new TempCourseFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_temp_course;
    }

    @Override
    protected boolean isMealFeeEnabled() {
        return true;
    }

    @Override
    protected String[] getMealFeeUnits() {
        return new String[]{
                "餐费",
                "/天"
        };
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected boolean validateFields(boolean isValid) {

        // An empty name forces the result to false; otherwise the incoming value is kept, so a
        // failure found elsewhere is never turned back to true. The base class then runs its own
        // checks on the result.
        isValid = UiUtils.applyEmptyHint(edCourseName) ? false : isValid;

        return super.validateFields(isValid);
    }

    @Override
    protected String[] getPriceUnits() {
        return new String[]{
                "日价格",
                "/天"
        };
    }

    @Override
    protected CourseProductModel createProductModel() {
        CourseProductModel productModel = new CourseProductModel();
        productModel.setTitle(edCourseName.getText().toString());
        return productModel;
    }

    @Override
    protected void fillProductFields(CourseProductModel model) {
        // The base fields are filled first; a null model leaves the name box untouched.
        super.fillProductFields(model);
        if (model != null) {
            edCourseName.setText(model.getTitle());
        }
    }
}
