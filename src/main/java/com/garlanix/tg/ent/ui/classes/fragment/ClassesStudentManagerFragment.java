/*
 * Lists the students of one class course and lets the user add students through the bind screen or
 * remove a selection. The toolbar's edit action opens a popup. "Add" starts
 * ClassesBindStudentActivity, and "delete" turns on selection mode and shows the select bar, from
 * which the chosen ids go to presenter.removeStudents. Each load calls getClassesStudentList, and
 * the presenter gets the class and course ids through getClassId and getCourseId. The changed flag
 * is set after a successful bind result or update, and canGoBack returns it.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.classes.activity.ClassesBindStudentActivity;
import com.garlanix.tg.ent.ui.classes.adapter.StudentAdapter;
import com.garlanix.tg.ent.ui.classes.model.ClassesStudentInfo;
import com.garlanix.tg.ent.ui.classes.model.MenuItem;
import com.garlanix.tg.ent.ui.student.model.IStudentModel;

import app.classes.contract.RollCallContract;
import app.classes.popup.BackPressable;
import app.classes.popup.ClassesMenuPopup;
import app.classes.presenter.ClassStudentPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClassesStudentManagerFragment extends BaseToolbarListFragment<ClassStudentPresenter>
        implements RollCallContract.View, BackPressable {

    /**
     * Action codes carried by the popup's menu items and matched in its callback.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DELETE = 2;

    @BindView(R.id.iv_select_count) ImageView mIvSelectCount;

    private StudentAdapter adapter;
    private String classId;
    private String courseId;
    private String courseName;
    private Toolbar toolbar;
    private View selectBar;
    /**
     * Becomes true after a successful bind result or removal and never goes back to false.
     */
    private boolean changed;

    /**
     * With nothing selected it shows a toast and returns. Otherwise the presenter removes the ids,
     * and the outcome arrives in onStudentsUpdated.
     */
    private void deleteSelectedStudents() {
        List<String> selectedList = adapter.getSelectedIds();
        if (CollectionUtils.isEmpty(selectedList)) {
            showToast("请选择要删除的学生");
            return;
        }
        presenter.removeStudents(selectedList);
    }

    /**
     * Switches to all selected or none selected depending on the adapter's current state, then
     * updates the icon. The null check covers clicks that arrive before getListConfig.
     */
    private void toggleSelectAll() {
        if (adapter != null) {
            adapter.setAllSelected(!adapter.isAllSelected());
            updateSelectAllIcon();
        }
    }

    private void updateSelectAllIcon() {
        mIvSelectCount.setImageResource(
                adapter.isAllSelected()
                        ? R.mipmap.xuanzhong
                        : R.mipmap.daixuan);
    }

    /**
     * Builds the two-item popup and anchors it to the toolbar, which initViews looks up.
     */
    private void showMoreMenu() {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(ACTION_ADD, R.mipmap.ic_classes_menu_add, "添加学生"));
        items.add(new MenuItem(ACTION_DELETE, R.mipmap.ic_classes_menu_delete, "删除学生"));
        new ClassesMenuPopup(
                activity,
                items,
                (item) -> {
                    if (item.getAction() == ACTION_ADD) {
                        goBindStudent();
                    } else if (item.getAction() == ACTION_DELETE) {
                        setEditMode(true);
                    }
                }
        ).show(toolbar);
    }

    /**
     * Passes the ids of the students already listed to the bind screen. Each row is cast to
     * ClassesStudentInfo, so the adapter has to hold that type. Request code 13 is the one
     * onActivityResult checks.
     */
    private void goBindStudent() {
        ArrayList<String> idList = new ArrayList<>();
        for (IStudentModel item: adapter.getData()) {
            idList.add(((ClassesStudentInfo) item).getStudentId());
        }
        startActivityForResult(ClassesBindStudentActivity.buildIntent(
                activity,
                classId,
                courseId,
                idList
        ), 13);
    }

    public static ClassesStudentManagerFragment newInstance(Bundle arguments) {
        ClassesStudentManagerFragment fragment = new ClassesStudentManagerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Switches the adapter's selection mode and the select bar's visibility together, so the bar
     * is shown exactly while rows can be selected.
     */
    private void setEditMode(boolean toggle) {
        adapter.setSelectionMode(toggle);
        selectBar.setVisibility(
                toggle
                ? View.VISIBLE
                : View.GONE
        );
    }

    @Override
    protected String getToolbarTitle() {
        return courseName;
    }

    @Override
    public boolean canGoBack() {
        return changed;
    }

    /**
     * tv_cancel leaves selection mode, tv_delete_select removes the selected rows and ll_select
     * toggles select-all.
     */
    @OnClick(value = {R.id.ll_select, R.id.tv_cancel, R.id.tv_delete_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setEditMode(false);
                break;
            case R.id.tv_delete_select:
                deleteSelectedStudents();
                break;
            case R.id.ll_select:
                toggleSelectAll();
                break;
        }
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
        Bundle args = BundleUtils.getFragmentArguments(this);
        courseId = args.getString("courseId");
        classId = args.getString("eId");
        courseName = args.getString("courseName");
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        selectBar = rootView.findViewById(R.id.rl_select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_student_manager;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the bind screen reloads the list and marks the screen as changed.
        if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {
                changed = true;
                onRefresh();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            showMoreMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new StudentAdapter();
            adapter.setOnItemClickListener((view, position) -> {
                if (adapter.isSelectionMode()) {
                    adapter.toggleSelected(position);
                }
            });
        }
        return adapter;
    }

    /**
     * Ignores nextPage, and every load fetches the whole student list again.
     */
    @Override
    public void setCurrentPage(int nextPage) {
        presenter.getClassesStudentList();
    }

    @Override
    public void onStudentsUpdated(boolean success, List<String> noCheckInList, String message) {
        if (success) {
            changed = true;
            adapter.removeByIds(noCheckInList);
        } else {
            showToast(message);
        }
    }
}
