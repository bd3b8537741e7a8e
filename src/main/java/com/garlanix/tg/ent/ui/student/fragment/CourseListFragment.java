/*
 * Lists an enterprise's courses in one catalog, page by page, and lets the user pick one in a mode
 * taken from the "type" argument. With type 1 the next action runs addCourse, which confirms
 * through AddCourseDialog and asks the presenter to add the first selected course to the student;
 * showAddCourseResult then posts a StudentEvent, opens the student detail page and finishes the
 * host activity. With type 2 the confirm action runs confirmSelection, which returns the chosen
 * course, or an auto-create marker, to the caller as the activity result. Pages are requested in
 * setCurrentPage and the loaded list arrives in onDataReceived, which marks the preselected course
 * and re-adds the auto-create header.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.classes.activity.AddOrEditClassesCourseActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.student.model.AddCourseSuccessBean;
import com.garlanix.tg.ent.ui.student.model.CourseListBean;
import com.garlanix.tg.ent.ui.student.model.StudentEvent;
import com.garlanix.tg.ent.ui.student.widget.AddCourseDialog;
import com.pelratro.soft.httplibrary.bean.Result;

import app.studentlist.CourseListAdapter;
import student.contract.CourseContract;
import student.presenter.CoursePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseListFragment extends BaseToolbarListFragment<CoursePresenterImpl> implements CourseContract.CourseView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;


    /**
     * 传递过来的参数
     */
    private String enterpriseId;//机构id
    private String studentId;
    private int catalogId;//分类id
    private String title;//标题
    /**
     * Course to show as already selected on the first load; when it is empty, autoCreate starts
     * out true.
     */
    private String courseId;

    private CourseListAdapter adapter;

    private int type;// 1：为学生添加课程，2：选择关联课程
    private boolean autoCreate = false; // 是否自动创建（仅作为 type=2 时）
    private View autoCreateView;

    /**
     * Called after every data delivery and does nothing unless type is 2; the header is inflated
     * and wired only on the first call and then kept, so its listener and check icon survive list
     * reloads.
     */
    private void addAutoCreateView() {
        if (type != 2) {
            return;
        }
        if (autoCreateView == null) {
            autoCreateView = LayoutInflater.from(activity).inflate(R.layout.include_classes_auto_create, null);
            final ImageView checkImageView = autoCreateView.findViewById(R.id.iv_select_count);
            // The starting icon mirrors the starting autoCreate value, which onBeforeInflate
            // derives from the same empty-courseId test.
            checkImageView.setImageResource(StringUtils.isEmpty(courseId) ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
            autoCreateView.findViewById(R.id.rl_auto_create).setOnClickListener(v -> {
                // Each tap flips autoCreate and hides the course checkboxes while it is on;
                // because item clicks toggle selection only when checks are shown, list taps then
                // select nothing.
                autoCreate = !autoCreate;
                adapter.setShowCheck(!autoCreate);
                checkImageView.setImageResource(autoCreate ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
            });
        }
        adapter.addHeaderView(autoCreateView);
    }

    /**
     * Auto-create takes priority over any courses still marked selected; otherwise at least one
     * selected course is required before returning.
     */
    private void confirmSelection() {
        // 选择自动创建时直接返回
        if (autoCreate) {
            finishWithCourse(null);
            return;
        }
        if (adapter.isSelectionEmpty()) {
            showLongToast("请选择关联的班级");
            return;
        }
        // The first selected course is the chosen one.
        finishWithCourse(adapter.getSelectedItems().get(0));
    }

    public CourseListFragment() {
    }

    public static CourseListFragment newInstance(Bundle bundle) {
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    /**
     * 添加课程
     */
    protected void addCourse() {

        // isEmpty is tested before isSelectionEmpty, so the "no courses yet" message takes priority
        // over "please choose a course".
        if (adapter.isEmpty()) {
            ToastUtils.showBottom("暂时没有课程请先添加");
            return;
        }
        if (adapter.isSelectionEmpty()) {
            ToastUtils.showBottom("请选择课程");
            return;
        }

        final List<CourseListBean> list = adapter.getSelectedItems();

        final AddCourseDialog dialog = new AddCourseDialog(activity);
        dialog.setConfirmListener(() -> {
            // The first selected course is the one that gets added.
            presenter.addCourseToStudent(enterpriseId, list.get(0).getId(), studentId);
        });
        dialog.setBackClickListener(() -> {
            dialog.dismiss();
        });
        dialog.show();
        dialog.setContentText("是否确认添加" + list.get(0).getTitle());

    }

    /**
     * Read only when getListConfig first creates the adapter, so toggling autoCreate later does
     * not change the value the adapter was built with. Example: type 2 with an empty courseId
     * gives autoCreate true, so false is passed to CourseListAdapter.
     */
    protected boolean isSingleSelect() {
        return type == 1 || (type == 2 && !autoCreate);
    }
    /**
     * 重写父类方法，创建带“添加课程”入口的视图
     */
    @Override
    public View createFooterView(ViewGroup parent) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.add_course_list_empty_view, parent, false);
        view.findViewById(R.id.tv_add_course).setOnClickListener(v -> startActivityForResult(AddOrEditClassesCourseActivity.buildIntent(activity, String.valueOf(enterpriseId)), 11));
        return view;
    }

    @Override
    public void showAddCourseResult(boolean isSuccess, Result<AddCourseSuccessBean> bean) {
        if (!isSuccess) {
            ToastUtils.showBottom("网络异常，稍后再试");
            return;
        }
        // A transport failure and a reply without code 200 and a non-null result both show the
        // same network-error toast and leave the screen open.
        if (bean.getCode() != 200 || bean.getResult() == null) {
            ToastUtils.showBottom("网络异常，稍后再试");
            return;
        }


        ToastUtils.showBottom("课程添加成功");
        // Order on success: notify EventBus subscribers for this studentId, close CommonH5Activity
        // by simple class name, open the student detail page for the current user type, then
        // finish the host activity.
        EventBus.getDefault().post(new StudentEvent(true,studentId));
        ActivityStackUtils.finishActivityByName(CommonH5Activity.class.getSimpleName());
        startActivity(H5Navigator.openStudentDetail(activity, studentId, UserTypeUtils.getUserType()));

        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_toolbar_list;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Arguments are read before inflation; a missing int key reads as 0, which matches neither
        // type 1 nor 2, so no menu item and no auto-create header appear.
        final Bundle bundle = BundleUtils.getFragmentArguments(this);
        enterpriseId = bundle.getString("eId");
        catalogId = bundle.getInt("catalogId");
        studentId = bundle.getString("studentId");
        title = bundle.getString("title");
        courseId = bundle.getString("courseId");
        type = bundle.getInt("type");
        autoCreate = StringUtils.isEmpty(courseId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvMainTitle.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used by the footer's add-course link.
            case 11://从添加课程过来
                // The list reloads only after a course was actually saved.
                if (resultCode == Activity.RESULT_OK) {
                    refreshWithDelay();
                }
                break;
        }

    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Type 1 shows the next action handled by addCourse and type 2 the confirm action handled
        // by confirmSelection; other types get no extra menu item.
        if (type == 1) {
            inflater.inflate(R.menu.menu_next, menu);
        } else if (type == 2) {
            inflater.inflate(R.menu.menu_confirm, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            addCourse();
        } else if (item.getItemId() == R.id.action_confirm) {
            confirmSelection();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public BaseRecyclerAdapter getListConfig() {
        // Created once and reused; the adapter's own selection is turned off and selection is
        // toggled by the item click listener instead, only while check marks are shown.
        if (adapter == null) {
            adapter = new CourseListAdapter(activity, isSingleSelect());
            adapter.setSelectable(false);
            adapter.setOnItemClickListener((view, position) -> {
                if (adapter.isShowCheck()) {
                    adapter.toggleSelected(position);
                }
            });
        }
        return adapter;
    }

    /**
     * Sets RESULT_OK with the course id and title as extras, or for a null bean only the
     * auto-create name, then finishes the host activity.
     */
    private void finishWithCourse(CourseListBean bean) {
        Intent intent = new Intent();
        if (bean != null) {
            intent.putExtra("courseId", bean.getId());
            intent.putExtra("courseName", bean.getTitle());
        } else {
            // 自动创建时不传 courseId
            intent.putExtra("courseName", "自动创建");
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void onDataReceived(Object data) {
        // 标记已选中的课程
        String handleId = adapter.isEmpty() ? courseId : (adapter.isSelectionEmpty() ? "" : adapter.getSelectedItems().get(0).getId());
        final List<CourseListBean> list = (List<CourseListBean>) data;
        if (list != null && list.size() > 0) {
            for (int i=0; i<list.size(); i++) {
                if (list.get(i).getId().equals(handleId)) {
                    list.get(i).setSelected(true);
                }
            }
            super.onDataReceived(list);
        } else {
            // A null or empty page reaches the base class as an empty list rather than null.
            super.onDataReceived(new ArrayList<CourseListBean>());
        }
        addAutoCreateView();
    }

    @Override
    public void setCurrentPage(int mIndex) {
        presenter.getCourseList(enterpriseId, catalogId, mIndex, getPageSize());
    }

}
