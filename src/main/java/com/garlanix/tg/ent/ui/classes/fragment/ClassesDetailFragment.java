/*
 * Shows one class course for an enterprise: a header with the course's details, and a two-column
 * grid of its timetable entries. The arguments "eId" and "courseId" are read before inflation, and
 * every load fetches the whole timetable through the presenter. Members get a "more" menu that
 * opens the edit and student-management screens. Tapping a timetable entry opens roll call. When
 * any of these screens returns RESULT_OK, the fragment reloads and records through dataChanged
 * that something changed, which canGoBack reports.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.ClassesCourseModel;
import com.garlanix.tg.ent.api.classes.model.ClassesDetailModel;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.ui.classes.activity.AddOrEditClassesCourseActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesRollCallActivity;
import com.garlanix.tg.ent.ui.classes.activity.ClassesStudentManagerActivity;
import com.garlanix.tg.ent.ui.classes.adapter.TimeTableAdapter;
import com.garlanix.tg.ent.ui.classes.model.ClassesTimeTable;
import com.garlanix.tg.ent.ui.classes.model.MenuItem;

import app.classes.contract.TimeTableContract;
import app.classes.popup.BackPressable;
import app.classes.popup.ClassesMenuPopup;
import app.classes.presenter.ClassesTimeTablePresenter;
import course.filter.CourseFilters;

import java.util.ArrayList;
import java.util.List;

public class ClassesDetailFragment extends BaseToolbarListFragment<ClassesTimeTablePresenter>
        implements TimeTableContract.View, BackPressable {
    /**
     * Action ids given to the popup's MenuItems and matched in its callback switch.
     */
    public static final int ACTION_EDIT_CLASS = 1;
    public static final int ACTION_STUDENT_MANAGE = 2;

    private String enterpriseId;
    private String courseId;

    private TimeTableAdapter classesAdapter;
    /**
     * Starts false and becomes true after any child screen (requests 11, 12, 14) returns
     * RESULT_OK. It is never reset.
     */
    private boolean dataChanged;
    private View headerView;
    private ImageView logoView;
    private TextView nameView;
    private TextView classHourView;
    private TextView attendTimeView;
    private TextView beginTimeView;
    private TextView studentCountView;
    private TextView teacherView;
    private View headerDivider;
    /**
     * The last non-null course bound to the header; it stays null until data arrives.
     */
    private ClassesCourseModel course;

    public static ClassesDetailFragment newInstance(Bundle bundle) {
        ClassesDetailFragment fragment = new ClassesDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_classes_detail);
    }

    @Override
    public boolean canGoBack() {
        // Returns the changed flag itself rather than a navigation check, so callers learn whether
        // an edit happened on this screen.
        return dataChanged;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = getArguments();
        enterpriseId = bundle.getString("eId");
        courseId = bundle.getString("courseId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_detail;
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 11 is edit class, 12 is student management and 14 is roll call, matching the
            // startActivityForResult calls below.
            if (requestCode == 11 || requestCode == 12 || requestCode == 14) {
                dataChanged = true;
                refreshWithDelay();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Non-members get no "more" menu, so the edit and student-management actions are reachable
        // only by members.
        if (UserTypeUtils.isMember()) {
            inflater.inflate(R.menu.menu_more, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            showMoreMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showMoreMenu() {
        List<MenuItem> menuList = new ArrayList<>();
        // Both entries use the same icon; only the action id and the label tell them apart.
        MenuItem editClasses = new MenuItem(ACTION_EDIT_CLASS, R.mipmap.ic_classes_menu_add, "编辑班级");
        menuList.add(editClasses);
        MenuItem manageStudent = new MenuItem(ACTION_STUDENT_MANAGE, R.mipmap.ic_classes_menu_add, "学生管理");
        menuList.add(manageStudent);
        ClassesMenuPopup menuPopup = new ClassesMenuPopup(activity, menuList, item -> {
            switch (item.getAction()) {
                case ACTION_EDIT_CLASS:
                    // 编辑班级
                    startActivityForResult(
                            AddOrEditClassesCourseActivity.buildIntentWithCourse(activity, enterpriseId, courseId),
                            11);
                    break;
                case ACTION_STUDENT_MANAGE:
                    // 学生管理
                    startActivityForResult(ClassesStudentManagerActivity
                            .buildIntent(activity, enterpriseId, courseId, this.course == null ? "" : course.getTitle()), 12);
                    break;
            }
        });
        // The popup is anchored to the toolbar view inside this fragment's layout.
        View target = rootView.findViewById(R.id.toolbar);
        menuPopup.show(target);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Created once and cached. Clicks on null items are ignored.
        if (classesAdapter == null) {
            classesAdapter = new TimeTableAdapter();
            classesAdapter.setOnItemClickListener((view, position) -> {
                ClassesTimeTable table = classesAdapter.getItem(position);
                if (table != null) {
                    // The teacher name comes from the header's teacher view, whatever bindHeader
                    // last put there, not from the course model.
                    String teacherName = UiUtils.getTextString(teacherView);
                    startActivityForResult(ClassesRollCallActivity
                            .buildIntent(activity, enterpriseId, table.getId(), position, teacherName), 14);
                }
            });
        }
        return classesAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two timetable entries per row.
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // currentPage is ignored: the presenter fetches the whole timetable for the course in one
        // call.
        presenter.getClassesTimeTableList(enterpriseId, courseId);
    }

    @Override
    protected void onDataReceived(Object data) {
        // Order matters here: the total count is set first, then the timetable list goes to the
        // base class, and only then is the header bound, so the header's emptiness check sees the
        // new rows. A missing course gives a count of 0. Any other payload clears the list to
        // empty and does not touch the header.
        if (data instanceof ClassesDetailModel) {
            ClassesDetailModel detailModel = (ClassesDetailModel) data;
            classesAdapter.setTotalCount(
                    detailModel.getClassesCourse() == null ? 0 : detailModel.getClassesCourse().getStudentCount());
            super.onDataReceived(detailModel.getTimeTableList());
            bindHeader(detailModel.getClassesCourse());
        } else {
            super.onDataReceived(new ArrayList<>());
        }
    }

    private void bindHeader(ClassesCourseModel course) {
        if (headerView == null) {
            // Inflated once with no parent, then reused across reloads. Its child views are looked
            // up only on this first pass.
            headerView = LayoutInflater.from(activity).inflate(R.layout.include_classes_detail_header, null);
            logoView = headerView.findViewById(R.id.iv_classes_logo);
            nameView = headerView.findViewById(R.id.tv_classes_name);
            classHourView = headerView.findViewById(R.id.tv_classes_hour);
            attendTimeView = headerView.findViewById(R.id.tv_attend_class_time);
            beginTimeView = headerView.findViewById(R.id.tv_begin_class_time);
            studentCountView = headerView.findViewById(R.id.tv_student_count);
            teacherView = headerView.findViewById(R.id.tv_main_teacher);
            headerDivider = headerView.findViewById(R.id.classes_detail_header_bottom_divider);
        }
        // A null course leaves the header's earlier text and the cached course unchanged.
        if (course != null) {
            this.course = course;
            // Example: a catalog label "Art" and title "Piano" produce "【Art】Piano".
            nameView.setText(String.format("【%s】%s", CourseFilters.getTypeLabel(course.getCatalogId()), course.getTitle()));
            classHourView.setText(String.format("%s课时", course.getQuantity()));
            beginTimeView
                    .setText(String.format("开课日期：%s", DateTimeUtils.formatTime(course.getStartDate(), "yyyy-MM-dd")));
            // Example: 12 students shows "12人".
            studentCountView.setText(String.format("%d人", course.getStudentCount()));
            attendTimeView.setText(String.format("上课时间：%s", CourseFilters.getWeekNames(course.getWeekDays())));
            teacherView.setText(String.format("主教老师：%s",
                    course.getClassTeacher() != null ? course.getClassTeacher().getTeacherName() : "未分配"));
            // An empty logo shows the bundled default image. Otherwise Glide loads it with a
            // placeholder and error shape, center-crops it and rounds it with
            // GlideRoundTransform(activity, 5).
            if (StringUtils.isEmpty(course.getLogo())) {
                logoView.setImageResource(R.mipmap.ic_default_logo);
            } else {
                Glide.with(activity).load(course.getLogo()).placeholder(R.drawable.shape_classes_default_logo)
                        .error(R.drawable.shape_classes_default_logo).centerCrop()
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                        .into(logoView);
            }
        }
        classesAdapter.addHeaderView(headerView);
        // The divider under the header is hidden when the adapter holds no timetable rows.
        headerDivider.setVisibility(classesAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
