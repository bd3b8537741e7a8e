/*
 * Lets the user pick one course type for a student and then opens the matching add screen.
 * setupFilters builds three filter sections from CourseManager. Their listeners keep a single
 * choice across all sections and record the chosen item's id in selectedId. When the next action
 * is tapped, onViewClicked matches that id against fixed string codes to pick the activity to
 * start, then finishes.
 */
package com.garlanix.tg.ent.ui.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.BaseActivity;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.filter.DefaultFilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterItemListener;
import com.garlanix.tg.ent.common.widget.filter.FilterLayout;
import com.garlanix.tg.ent.common.widget.filter.FilterView;
import com.garlanix.tg.ent.common.widget.filter.GridFilterSection;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.TagFilterSection;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.model.CourseManager;

import java.util.ArrayList;
import java.util.List;

public class AddStudentCourseActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_menu)
    TextView tvToolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_course_type)
    LinearLayout llCourseType;

    /**
     * Built in setupFilters; onViewClicked checks it for null before asking whether anything is
     * selected.
     */
    private FilterLayout filterLayout;

    /**
     * Id of the last item that became selected in any section. It is set only on selection and is
     * not cleared when an item is deselected.
     */
    private String selectedId;
    private String enterpriseId;
    private String studentId;

    /**
     * Reads the ids from the launching Intent, sets up the toolbar, then builds and wires the
     * sections. It uses bound views, so it must run after ButterKnife.bind.
     */
    private void setupFilters() {
        enterpriseId = getIntent().getStringExtra("eId");
        studentId = getIntent().getStringExtra("studentId");
        setupToolbarWithTitleRes(toolbar,R.string.title_select_course_type);
        tvToolbarMenu.setText("下一步");
        filterLayout = new FilterLayout(this, R.layout.item_custom_filter_container);
        List<FilterView> filterViewList = new ArrayList<>();
        // Three sections in display order: deposit courses in a grid section, then interest and
        // coach courses in tag sections, each fed from the CourseManager singleton.
        GridFilterSection deposit = new GridFilterSection(CourseManager.getInstance().getDepositCourse(), 4);
        TagFilterSection interest = new TagFilterSection(CourseManager.getInstance().getInterestCourse());
        TagFilterSection coach = new TagFilterSection(CourseManager.getInstance().getCoachCourse());
        filterViewList.add(deposit);
        filterViewList.add(interest);
        filterViewList.add(coach);
        // Each listener keeps one choice across all sections: selecting an item here clears the
        // other two. For example, choosing an interest item after a deposit item clears the
        // deposit and coach sections, and selectedId becomes the interest item's id.
        deposit.setListener(new DefaultFilterItemListener() {
            @Override
            public void onItemSelected(IFilterItem item) {
                if (item.isSelect()) {
                    //是否可以多选择,如果不能多选择，取消另外选项
                    coach.selectAll(false);
                    interest.selectAll(false);
                    //如果有自己的额处理逻辑可以自定义
                    selectedId = item.getId();

                }
            }
        });

        interest.setListener(new DefaultFilterItemListener() {
            @Override
            public void onItemSelected(IFilterItem item) {
                if (item.isSelect()) {
                    //是否可以多选择,如果不能多选择，取消另外选项
                    deposit.selectAll(false);
                    coach.selectAll(false);
                    //如果有自己的额处理逻辑可以自定义
                    selectedId = item.getId();
                }
            }
        });

        // Coach uses a full FilterItemListener whose canSelectItem returns true for every item,
        // enabled or not.
        coach.setListener(new FilterItemListener() {
            @Override
            public boolean canSelectItem(IFilterItem item) {
                if (item.isEnabled()) {

                }
                return true;
            }

            //如果有特殊需求自定义
            @Override
            public void onItemSelected(IFilterItem item) {
                if (item.isSelect()) {
                    //是否可以多选择,如果不能多选择，取消另外选项
                    deposit.selectAll(false);
                    interest.selectAll(false);
                    //如果有自己的额处理逻辑可以自定义
                    selectedId = item.getId();
                }
            }
        });

        filterLayout.setFilters(filterViewList);
        llCourseType.addView(filterLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student_course);
        // Binding must come before setupFilters, which writes to the toolbar menu text and to the
        // container.
        ButterKnife.bind(this);
        setupFilters();

    }

    @OnClick({R.id.tv_toolbar_menu, R.id.tv_no_add_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_menu:
                // Proceeds only when an item in some section is selected; otherwise a toast asks
                // the user to choose a course type.
                if (filterLayout != null && !filterLayout.isNoneSelected()) {
                    // Care course ids go to AddCareCourseActivity as the raw string.
                    if (selectedId.equals("AFTERNOON_MANAGED_CODE") ||
                            selectedId.equals("NIGHT_MANAGED_CODE") ||
                            selectedId.equals("FULL_MANAGED_CODE") ||
                            selectedId.equals("EARLY_MANAGED_CODE") ||
                            selectedId.equals("HOUSE_MANAGED_CODE")) {
                        startActivity(AddCareCourseActivity.createIntent(this, enterpriseId, selectedId, studentId));
                    } else if (selectedId.equals("INTEREST_ELITE") || selectedId.equals("COACH_ELITE")) {
                        // Elite interest and coach ids are converted to an integer product code
                        // for the course list.
                        int code = ProductTypeCode.getProductCode(selectedId);
                        startActivity(CourseListActivity.createInterestIntent(this, enterpriseId, code, studentId));
                    } else if (selectedId.equals("ONO_TO_ONE_COACH") || selectedId.equals("ONE_TO_ONE_INTEREST")) {
                        int code = ProductTypeCode.getProductCode(selectedId);
                        startActivity(AddOneToOneActivity.createIntent(this, enterpriseId, code, studentId));
                    }
                    // Finishing after the start removes this picker, so going back from the next
                    // screen does not return here.
                    finish();
                } else {
                    ToastUtils.showBottom("请选择课程类型");
                }
                break;
            case R.id.tv_no_add_now:
                // Skips adding a course and just closes the screen.
                finish();
                break;
        }
    }

    /**
     * Stores the two ids that setupFilters reads back, under eId and studentId.
     */
    public static Intent createIntent(Context context, String enterpriseId, String studentId) {
        Intent intent = new Intent();
        intent.setClass(context, AddStudentCourseActivity.class);
        intent.putExtra("eId", enterpriseId);
        intent.putExtra("studentId", studentId);
        return intent;
    }
}
