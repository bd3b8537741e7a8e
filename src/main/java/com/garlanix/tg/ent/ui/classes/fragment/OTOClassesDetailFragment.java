/*
 * Shows either one class's detail with its students or, when no class id is given, a student list
 * filtered by status, and lets members roll-call, edit, manage or delete. The arguments read in
 * initParams pick the mode, and setCurrentPage then asks the presenter for the detail or the list.
 * The presenter answers through onDataReceived, which fills the adapter and then the header, or
 * through the contract callbacks onClassesAttended and onClassesDeleted. The adapter is built
 * once, and its roll-call and teacher-tag flags are fixed from the same arguments. Every resume
 * after the first reloads the data.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.OTOClassesDetailModel;
import com.garlanix.tg.ent.api.classes.model.OTOStudentInfoModel;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.classes.activity.AddOrEditOTOClassesCourseActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOClassesStudentListActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTORollCallRecordActivity;
import com.garlanix.tg.ent.ui.classes.activity.OTOStudentManagerActivity;
import com.garlanix.tg.ent.ui.classes.adapter.OtoStudentAdapter;
import com.garlanix.tg.ent.ui.classes.model.MenuItem;

import app.classes.popup.ClassesMenuPopup;
import app.classes.contract.ClassesManageContract;
import app.classes.presenter.OtoClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级详情
 */

public class OTOClassesDetailFragment extends BaseToolbarListFragment<OtoClassPresenter> implements
        ClassesManageContract.View {
    /**
     * Action codes carried by the "more" popup items and matched in the popup callback in
     * showMoreMenu.
     */
    public static final int ACTION_EDIT = 1;
    public static final int ACTION_MANAGE_STUDENTS = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * With no class id, this status selects the ending menu and class-ending mode.
     */
    public static final int STATUS_ENDED = 2;
    /**
     * Passed to the student list activity when the ending menu item is chosen; it shares the value
     * 3 with ACTION_DELETE, but the two are read in separate places.
     */
    public static final int ACTION_CLASS_ENDING = 3;

    private String shopId;
    /**
     * Empty or null selects the student-list mode; any other value selects the class-detail mode.
     */
    private String classesId;
    private int status;
    private String title;

    /**
     * Header views are inflated by the first bindHeader call that gets a detail model and are
     * reused on later refreshes.
     */
    private android.view.View headerView;
    private ImageView logoView;
    private TextView studentCountView;
    private TextView classNameView;
    private TextView mainTeacherView;
    private LinearLayout emptyStudentLayout;

    private TextView remarkView;

    private OtoStudentAdapter adapter;
    /**
     * Lets onResume skip its refresh on the first resume only.
     */
    private boolean isFirstResume = true;

    public static OTOClassesDetailFragment newInstance(Bundle bundle) {
        OTOClassesDetailFragment f = new OTOClassesDetailFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(StringUtils.isEmpty(title) ? status == STATUS_ENDED ? R.string.title_all_student : R.string.title_class_ending : R.string.title_classes_detail);
    }

    @Override
    protected void initParams() {
        // Injection runs first so that presenter is set before any load.
        createComponent().inject(this);
        Bundle b = BundleUtils.getFragmentArguments(this);
        shopId = b.getString("shopId");
        status = b.getInt("status");
        classesId = b.getString("classesId");
        title = b.getString("title");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only members get a menu: class mode gets the more menu, and list mode with the ended
        // status gets the ending menu; other list statuses get none.
        if (UserTypeUtils.isMember()) {
            if (!StringUtils.isEmpty(classesId)) {
                inflater.inflate(R.menu.menu_more, menu);
            } else if (status == STATUS_ENDED) {
                inflater.inflate(R.menu.menu_class_ending, menu);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.action_class_ending) {
            OTOClassesStudentListActivity.start(getActivity(), shopId, ACTION_CLASS_ENDING);
        } else if (item.getItemId() == R.id.action_more) {
            showMoreMenu();
        }
        // Both handled items still fall through to the base handler, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does not refresh; each later one calls onRefresh, so changes made in
        // activities started from here show up on return.
        if (!isFirstResume) {
            onRefresh();
        }
        isFirstResume = false;
    }

    @Override
    public void onClassesDeleted(boolean success, String message) {
        showToast(message);
        if (success) {
            // A successful delete closes the hosting activity, since the detail no longer exists.
            getActivity().finish();
        }
    }

    @Override
    public void onClassesAttended(boolean success, String courseId, String message) {
        showToast(message);
        if (success) {
            onRefresh();
        }
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter and its listeners are created once; its flags come from classesId and
        // status, which are set in initParams and not changed afterwards.
        if (adapter == null) {
            adapter = new OtoStudentAdapter();
            adapter.setShowRollCall(isRollCallEnabled());
            adapter.setShowTeacherTag(isClassEndingMode());
            // Only the roll-call button inside a row opens the confirmation dialog.
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                if (view.getId() == R.id.tv_roll_call) {
                    showRollCallDialog(adapter.getItem(position));
                }
            });

            // A tap elsewhere on a row opens that student's roll-call record, passing the item's
            // name, course id and status along with the shop id.
            adapter.setOnItemClickListener((view, position) -> {
                OTORollCallRecordActivity.start(activity, adapter.getItem(position).getStudentInfoModel().getName(),
                        shopId, adapter.getItem(position).getCourseId(), adapter.getItem(position).getStatus());
            });
        }
        return adapter;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page argument is ignored because load more is off and each refresh reloads the whole
        // data set.
        if (StringUtils.isEmpty(classesId)) {
            presenter.getStudentList(shopId, status);
        } else {
            presenter.getClassesDetail(shopId, classesId);
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    protected boolean isRollCallEnabled() {
        // A present class id gives true, and so does an empty id with status 2; an empty id with
        // status 1 gives false.
        return !StringUtils.isEmpty(classesId) || status == STATUS_ENDED;
    }

    protected boolean isClassEndingMode() {
        // True only for the student list with status 2, which is the mode where rows show the
        // teacher tag.
        return StringUtils.isEmpty(classesId) && status == STATUS_ENDED;
    }

    private void showRollCallDialog(OTOStudentInfoModel classInfo) {
        // With total 10 and current 9 this is true, and the message asks about lesson 10 (current
        // plus one); with total 10 and current 3 it is false, and the message shows today's count
        // from getTodaySection instead.
        boolean isTodayLastCourse = classInfo.getCurrentSection() == classInfo.getTotalSection() - 1;
        String message = isTodayLastCourse ? String.format("请确认%s是否开始上第%s节课，结课后可在学生管理查看记录"
                , classInfo.getStudentInfoModel().getName(), String.valueOf(classInfo.getCurrentSection() + 1))
                : String.format("请确认%s是否开始上课，今日已上%s节课"
                , classInfo.getStudentInfoModel().getName(), String.valueOf(classInfo.getTodaySection()));

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setTitle("点名")
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The presenter reports back through onClassesAttended, which refreshes the
                    // list on success.
                    presenter.attendClasses(shopId, classInfo.getCourseId());
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }

    @Override
    protected void onDataReceived(Object data) {
        OTOClassesDetailModel classesDetailModel = null;
        List mData;
        // A detail model carries the student list plus the header data; any other payload is used
        // as the list itself, leaving the model null so bindHeader does nothing.
        if (data instanceof OTOClassesDetailModel) {
            classesDetailModel = (OTOClassesDetailModel) data;
            mData = classesDetailModel.getStudentList();
        } else {
            mData = (List) data;
        }
        // The list goes to super before bindHeader, so adapter.isEmpty() there reflects the
        // new data.
        super.onDataReceived(mData);
        bindHeader(classesDetailModel);
    }

    private void bindHeader(OTOClassesDetailModel model) {
        // List mode has no header, so nothing is inflated.
        if (model == null) {
            return;
        }

        if (headerView == null) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.include_oto_classes_detail_header, null);
            logoView = (ImageView) headerView.findViewById(R.id.iv_classes_logo);
            classNameView = (TextView) headerView.findViewById(R.id.tv_classes_name);
            studentCountView = (TextView) headerView.findViewById(R.id.tv_student_count);
            mainTeacherView = (TextView) headerView.findViewById(R.id.tv_main_teacher);
            emptyStudentLayout = (LinearLayout) headerView.findViewById(R.id.ll_empty_student);
            remarkView = (TextView) headerView.findViewById(R.id.tv_remark);
        }

        // The name reads as the product name in brackets followed by the class name, with the
        // product name looked up from the catalog id.
        classNameView.setText(String.format("【%s】%s"
                , ProductTypeCode.getProductNameCodeById(model.getClassesInfo().getCatalogId()), model.getClassesInfo().getName()));
        // A checked-in count of 12 gives "12人".
        String countStr = String.format("%d人"
                , model.getClassesInfo().getCheckInStudentNum());
        studentCountView.setText(countStr);

        // "未分配" is shown when the class has no class teacher.
        mainTeacherView.setText(String.format("主教老师：%s"
                , model.getClassesInfo().getClassTeacher() == null ? "未分配" : model.getClassesInfo().getClassTeacher().getTeacherName()));

        // An empty logo URL uses the local default image; otherwise Glide loads it center-cropped
        // and then rounded with radius 5, showing the shape drawable while loading or on failure.
        if (StringUtils.isEmpty(model.getClassesInfo().getLogoUrl())) {
            logoView.setImageResource(R.mipmap.ic_default_logo);
        } else {
            Glide.with(activity)
                    .load(model.getClassesInfo().getLogoUrl())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new GlideRoundTransform(activity, 5)))
                    .placeholder(R.drawable.shape_classes_default_logo)
                    .error(R.drawable.shape_classes_default_logo)
                    .into(logoView);
        }

        remarkView.setText(model.getClassesInfo().getNote());

        adapter.addHeaderView(headerView);
        // This relies on the adapter already holding the new list (see onDataReceived), so the
        // empty layout appears exactly when the class has no students.
        emptyStudentLayout.setVisibility(adapter.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void showDeleteDialog() {
        Activity activity = getActivity();
        // Deletion is offered only when the student list is empty; otherwise the dialog just says
        // the class cannot be deleted while students' courses are unfinished.
        if (adapter.isEmpty()) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
            builder.setTitle("删除学生");
            builder.setMessage("确定删除班级？")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        // The result arrives in onClassesDeleted.
                        presenter.deleteClasses(classesId);
                    }).create().show();
        } else {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
            builder.setTitle("删除学生");
            builder.setMessage("班级内有学生课程未结束，不可删除")
                    .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).create().show();
        }
    }

    private void showMoreMenu() {
        // Three items in a fixed order; the callback switches on their action codes.
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(ACTION_EDIT, R.mipmap.ic_classes_menu_add, "编辑班级"));
        items.add(new MenuItem(ACTION_MANAGE_STUDENTS, R.mipmap.ic_classes_menu_add, "学生管理"));
        items.add(new MenuItem(ACTION_DELETE, R.mipmap.ic_classes_menu_delete, "删除班级"));

        ClassesMenuPopup popupWindow = new ClassesMenuPopup(activity, items, item -> {
            switch (item.getAction()) {
                case ACTION_EDIT:
                    startActivity(AddOrEditOTOClassesCourseActivity.buildIntentWithClasses(activity, shopId, classesId));
                    break;

                case ACTION_MANAGE_STUDENTS:
                    OTOStudentManagerActivity.start(activity, shopId, classesId, ACTION_EDIT);
                    break;

                case ACTION_DELETE:
                    showDeleteDialog();
                    break;
            }
        });
        // The popup is anchored to the toolbar found in rootView.
        popupWindow.show(rootView.findViewById(R.id.toolbar));
    }

}
