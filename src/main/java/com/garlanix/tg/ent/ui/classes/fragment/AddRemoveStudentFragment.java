/*
 * Shows a class's student list in one of three modes read from the fragment arguments. View mode
 * offers a toolbar action menu that opens OTOStudentManagerActivity in add or remove mode, while
 * add and remove modes make the list selectable and confirm the choice. Arguments are read in
 * initParams, and mode then decides the title, the menu, whether rows toggle selection and which
 * presenter list call setCurrentPage makes. Confirming opens a dialog, then sends the selected
 * ids, joined by commas, to the presenter, which answers through onStudentAdded or
 * onStudentRemoved; both close the activity on success.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.classes.activity.OTOStudentManagerActivity;
import com.garlanix.tg.ent.ui.classes.adapter.StudentOperatorAdapter;
import com.garlanix.tg.ent.ui.classes.model.MenuItem;

import app.classes.contract.StudentManageContract;
import app.classes.popup.ClassesMenuPopup;
import app.classes.presenter.StudentManagePresenter;

import java.util.ArrayList;
import java.util.List;

public class AddRemoveStudentFragment extends BaseToolbarListFragment<StudentManagePresenter> implements StudentManageContract.View {

    /**
     * Action codes carried by the popup's MenuItem entries and matched in showActionMenu's
     * callback.
     */
    public static final int MENU_ADD = 1;
    public static final int MENU_DELETE = 2;
    /**
     * Values of the 'type' argument kept in mode; any other value gives an empty title, the
     * confirm menu and a list whose rows do not toggle.
     */
    public static final int TYPE_VIEW = 1;       //只查看，提供菜单管理
    public static final int TYPE_ADD = 2;        //添加学生
    public static final int TYPE_REMOVE = 3;     //移除学生
    private String shopId, classesId;

    private int mode;
    /**
     * True until the first onResume finishes, so only later resumes call onRefresh, for example on
     * coming back from the screen opened by showActionMenu.
     */
    private boolean firstResume = true;
    private StudentOperatorAdapter studentAdapter;

    @Override
    protected String getToolbarTitle() {
        // mode is read here, so initParams must have filled it first.
        if (mode == TYPE_VIEW) {
            return getString(R.string.title_student_manager);
        } else if (mode == TYPE_ADD) {
            return getString(R.string.title_add_student);
        } else if (mode == TYPE_REMOVE) {
            return getString(R.string.title_remove_student);
        }
        return "";
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // A missing 'type' gives 0, which matches none of the three modes.
        mode = bundle.getInt("type");
        shopId = bundle.getString("shopId");
        classesId = bundle.getString("classesId");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // View mode gets the edit action that opens the add/remove popup; every other mode gets
        // the confirm action.
        if (mode == TYPE_VIEW)
            inflater.inflate(R.menu.menu_edit, menu);
        else
            inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            showActionMenu();
        } else if (item.getItemId() == R.id.action_confirm) {
            onConfirmClick();
        }
        // The item is still passed to the superclass after handling, whichever branch ran.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            onRefresh();
        }
        firstResume = false;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once and reused, so the select mode and click listener set here
        // follow mode as it was on the first call.
        if (studentAdapter == null) {
            studentAdapter = new StudentOperatorAdapter() {
                @Override
                public List<String> getSelectedIds() {
                    return super.getSelectedIds();
                }
            };
            // Only add and remove modes make taps toggle a row's selection; in view mode taps do
            // nothing here.
            if (mode == TYPE_ADD || mode == TYPE_REMOVE) {
                studentAdapter.setSelectMode(true);
                studentAdapter.setOnItemClickListener((rv, position) -> {
                    studentAdapter.toggleSelected(position);
                });
            }
        }
        return studentAdapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page number is not used: add mode asks for students through getExClassesStudentList
        // with shopId alone, while the other modes ask for this class's list by shopId and
        // classesId.
        if (mode == TYPE_ADD)
            presenter.getExClassesStudentList(shopId);
        else
            presenter.getClassesStudentList(shopId, classesId);
    }


    @Override
    public void onStudentAdded(boolean success, String msg) {
        // Success closes the hosting activity; failure shows the presenter's message and keeps the
        // screen open.
        if (success) {
            showToast("操作成功");
            getActivity().finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onStudentRemoved(boolean success, String msg) {
        if (success) {
            showToast("操作成功");
            getActivity().finish();
        } else {
            showToast(msg);
        }
    }


    private void onConfirmClick() {
        // An empty selection only shows a toast naming the action, such as asking for students to
        // add in add mode, and no dialog opens.
        if (studentAdapter.isSelectionEmpty()) {
            showToast(String.format("请选择要%s的学生", mode == TYPE_ADD ? "添加" : "移除"));
            return;
        }
        showConfirmDialog(mode == TYPE_ADD ? "添加确认" : "移除确认",
                mode == TYPE_ADD ? "添加后所选择学生将由该老师点名上课" : "将所选学生移除后，班级内将不再显示该学生");
    }

    private void showConfirmDialog(String title, String msg) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (mode == TYPE_ADD) {
                        presenter.addStudentToClasses(shopId, classesId, joinIds(studentAdapter.getSelectedIds()));
                    } else if (mode == TYPE_REMOVE) {
                        presenter.removeStudent(shopId, classesId, joinIds(studentAdapter.getSelectedCourseIds()));
                    }
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Appends a comma after each id and cuts the last character, so ["7", "9"] builds "7,9," and
     * returns "7,9". The list must hold at least one id, because with none the substring would
     * have to end at -1 and throws.
     */
    private String joinIds(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(id).append(",");
        }
        String ret = sb.toString();
        return ret.substring(0, ret.length() - 1);
    }

    /**
     * Builds a two-entry popup anchored to the toolbar; either choice starts
     * OTOStudentManagerActivity for the same shop and class with TYPE_ADD or TYPE_REMOVE, and this
     * screen reloads when it is resumed afterwards.
     */
    private void showActionMenu() {
        List<MenuItem> menus = new ArrayList<>();
        menus.add(new MenuItem(MENU_ADD, R.mipmap.ic_classes_menu_add, "添加学生"));
        menus.add(new MenuItem(MENU_DELETE, R.mipmap.ic_classes_menu_delete, "删除学生"));
        new ClassesMenuPopup(activity, menus, item -> {
            if (item.getAction() == MENU_ADD) {
                OTOStudentManagerActivity.start(activity, shopId, classesId, TYPE_ADD);
            } else if (item.getAction() == MENU_DELETE) {
                OTOStudentManagerActivity.start(activity, shopId, classesId, TYPE_REMOVE);
            }
        }).show(rootView.findViewById(R.id.toolbar));
    }

    /**
     * The bundle must carry 'type', 'shopId' and 'classesId', which initParams reads.
     */
    public static AddRemoveStudentFragment newInstance(Bundle bundle) {
        AddRemoveStudentFragment fragment = new AddRemoveStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pull-to-refresh is turned off; reloads come from onResume's onRefresh call.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean shouldSkipLoading() {
        return true;
    }
}
