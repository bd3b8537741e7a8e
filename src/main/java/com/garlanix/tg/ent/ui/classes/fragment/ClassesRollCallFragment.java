/*
 * Shows the roll call for one lesson of a class and lets the user mark students as present or on
 * leave, either one row at a time or, in batch mode, by selecting several rows. In normal mode
 * setCurrentPage asks the presenter for the lesson's attendance detail, and onDataReceived turns
 * each StudentAttendModel into a ClassesRollCallInfo row and builds a detail header. In batch mode
 * the rows come from the "rollCallList" argument, and a lighter header is filled from other
 * arguments. Every save builds a ClassesAttendModel that carries the latest location from
 * LocationFinder, which is requested on resume and stopped on pause. The attended flag is set
 * after a successful save or an OK result from the batch screen, and canGoBack reports it.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.ClassesAttendDetailModel;
import com.garlanix.tg.ent.api.classes.model.ClassesAttendModel;
import com.garlanix.tg.ent.api.classes.model.ClassesCourseModel;
import com.garlanix.tg.ent.api.classes.model.StudentAttendInfo;
import com.garlanix.tg.ent.api.classes.model.StudentAttendModel;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.PermissionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.MessageDialog;
import com.garlanix.tg.ent.ui.classes.activity.ClassesRollCallActivity;
import com.garlanix.tg.ent.ui.classes.adapter.RollCallAdapter;
import com.garlanix.tg.ent.ui.classes.model.ClassesRollCallInfo;
import com.garlanix.tg.ent.ui.classes.model.ClassesStudentInfo;
import com.garlanix.tg.ent.ui.classes.model.ClassesTimeTable;
import com.garlanix.tg.ent.ui.classes.widget.diaog.LeaveReasonDialog;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.map.util.LocationFinder;

import app.classes.contract.AttendContract;
import course.filter.CourseFilters;
import app.classes.popup.BackPressable;
import app.classes.presenter.TimetableAttendPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClassesRollCallFragment extends BaseToolbarListFragment<TimetableAttendPresenter>
        implements AttendContract.View, LocationFinder.FinderCallback, BackPressable {

    /**
     * Request code for the batch screen opened by startBatchAttend; onActivityResult reloads only
     * when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_ROLL_CALL = 14;

    /**
     * Select-all icon, bound by ClassesRollCallFragment_ViewBinding and switched between its two
     * images by updateSelectAllIcon.
     */
    @BindView(R.id.iv_select_count) ImageView mIvSelectCount;

    /**
     * Created in initParams with this fragment as the callback. It is cancelled once a fix
     * arrives, when the user declines a settings dialog, or when the view is destroyed.
     */
    private LocationFinder locationHelper;
    /** 头布局 */
    private View headerView;
    /**
     * Created once in getListConfig with the batchMode value of that moment, then reused for the
     * fragment's life.
     */
    private RollCallAdapter adapter;

    /**
     * Last detail received in normal mode. startBatchAttend does nothing while this is null, so
     * the batch menu action has no effect until the first load has finished.
     */
    private ClassesAttendDetailModel attendDetail;
    /**
     * Stays null until onLocationFound runs, and in that case every save sends null latitude and
     * longitude.
     */
    private LocationBean location;
    private TextView studentCountView;
    private TextView classesNameView;
    private TextView sectionCountView;
    private ImageView logoView;
    /**
     * Zero-based lesson index that is shown one-based, e.g. 0 becomes "第1节" in the header and
     * lesson 1 in the toolbar title.
     */
    private int timeTablePosition;
    /**
     * Read from the arguments. It picks the data source, the header layout, whether the batch menu
     * and select row appear, whether paging runs and what a successful save does.
     */
    private boolean batchMode = false;
    private String classId;
    private String timeTableId;
    private String teacherName;
    /**
     * Rows supplied by the screen that opened this one in batch mode; setCurrentPage hands them
     * straight to requestData instead of fetching.
     */
    private ArrayList<ClassesRollCallInfo> rollCallList;
    private TextView classesHourView;
    private TextView attendTimeView;
    private TextView beginTimeView;
    private View selectRow;
    /**
     * Becomes true after any successful save or batch result and never goes back to false.
     */
    private boolean attended;
    private LeaveReasonDialog leaveDialog;
    /**
     * Exists only in the detail header, so only fillHeader touches it.
     */
    private View emptyStudentView;
    private TextView mainTeacherView;

    /**
     * Fills the batch-mode header from fragment arguments ("title", "studentCount", "classesLogo")
     * instead of server data. The header is inflated and its views cached on the first call, and
     * later calls only rewrite the texts. headerView is shared with fillHeader, so the layout that
     * gets inflated depends on which of the two methods runs first.
     */
    private void refreshHeader() {
        if (headerView == null) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.include_classes_batch_attend_header, null);
            logoView = (ImageView) headerView.findViewById(R.id.iv_classes_logo);
            classesNameView = (TextView) headerView.findViewById(R.id.tv_classes_name);
            studentCountView = (TextView) headerView.findViewById(R.id.tv_student_count);
            sectionCountView = (TextView) headerView.findViewById(R.id.tv_section_count);
        }
        Bundle args = BundleUtils.getFragmentArguments(this);
        classesNameView.setText(args.getString("title"));
        studentCountView.setText(args.getString("studentCount"));
        sectionCountView.setText(String.format("第%d节", timeTablePosition + 1));
        String logoUrl = args.getString("classesLogo");
        // A null or empty logo URL shows the default mipmap. Otherwise Glide loads the image with
        // a placeholder and an error shape, crops it to the centre and rounds its corners with a
        // radius of 5.
        if (StringUtils.isEmpty(logoUrl)) {
            logoView.setImageResource(R.mipmap.ic_default_logo);
        } else {
            Glide.with(activity)
                    .load(logoUrl)
                    .placeholder(R.drawable.shape_classes_default_logo)
                    .error(R.drawable.shape_classes_default_logo)
                    .centerCrop()
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                    .into(logoView);
        }
        // Runs on every refresh, after the texts are set.
        adapter.addHeaderView(headerView);
    }

    /**
     * Receives clicks for the three views wired by the binding class: rl_select finishes the host
     * activity, tv_attend submits the selected rows and ll_select toggles select-all.
     */
    @OnClick(value = {R.id.ll_select, R.id.tv_attend, R.id.rl_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select:
                activity.finish();
                break;
            case R.id.tv_attend:
                attendSelectedStudents();
                break;
            case R.id.ll_select:
                toggleSelectAll();
                break;
        }
    }

    /**
     * Marks every selected id as present in a single request. With nothing selected it shows a
     * toast and returns, so no empty list reaches the presenter from here.
     */
    private void attendSelectedStudents() {
        List<String> selectedList = adapter.getSelectedIds();
        if (CollectionUtils.isEmpty(selectedList)) {
            showToast("请选择要点名的学生");
            return;
        }
        attendStudents(selectedList);
    }

    /**
     * Keeps the adapter's order. The resulting list is what the batch screen receives.
     */
    private ArrayList<ClassesRollCallInfo> getAbsentStudents() {
        ArrayList<ClassesRollCallInfo> absentList = new ArrayList<>();
        for(ClassesRollCallInfo item: adapter.getData()) {
            // 3: not yet checked in
            if (item.getRollCallType() == ClassesRollCallInfo.ROLL_CALL_PREPARE) {
                absentList.add(item);
            }
        }
        return absentList;
    }

    /**
     * Opens the roll-call activity again in batch mode (the true argument) with only the rows not
     * yet checked in. The header texts are copied from the current views and the logo from the
     * loaded course. If no such rows remain, it only shows a toast. The result comes back through
     * REQUEST_ROLL_CALL.
     */
    private void startBatchAttend() {
        if (attendDetail != null) {
            ArrayList<ClassesRollCallInfo> absentList = getAbsentStudents();
            if (CollectionUtils.isEmpty(absentList)) {
                showToast("全部学员签到完成");
            } else {
                startActivityForResult(ClassesRollCallActivity.buildIntentWithOptions(
                        activity,
                        classId,
                        timeTableId,
                        timeTablePosition,
                        true,
                        classesNameView.getText().toString(),
                        studentCountView.getText().toString(),
                        attendDetail.getClassesCourse().getLogo(),
                        teacherName,
                        absentList
                ), REQUEST_ROLL_CALL);
            }
        }
    }

    /**
     * Switches to all selected or none selected depending on the adapter's current state, then
     * updates the icon to match. The null check covers clicks that arrive before getListConfig has
     * run.
     */
    private void toggleSelectAll() {
        if (adapter != null) {
            adapter.setAllSelected(!adapter.isAllSelected());
            updateSelectAllIcon();
        }
    }

    /**
     * Called after select-all is toggled and after each single-row toggle in batch mode, so the
     * icon always reflects adapter.isAllSelected.
     */
    private void updateSelectAllIcon() {
        mIvSelectCount.setImageResource(
                adapter.isAllSelected()
                ? R.mipmap.xuanzhong
                : R.mipmap.daixuan);
    }

    /**
     * initParams reads "timeTablePosition", "eId", "timeTableId", "rollCallList", "batchMode" and
     * "teacherName" from these arguments, and refreshHeader reads "title", "studentCount" and
     * "classesLogo".
     */
    public static ClassesRollCallFragment newInstance(Bundle arguments) {
        ClassesRollCallFragment fragment = new ClassesRollCallFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_which_lesson_format, timeTablePosition + 1);
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is off. The list reloads through onRefresh only after saves or a batch
        // result.
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // A batch list is the fixed set passed in the arguments, so paging is always off in batch
        // mode. In normal mode the base class decides.
        return !batchMode && super.isLoadMoreEnabled();
    }

    /**
     * Shown by LocationFinder. "继续操作" cancels location lookup, and later saves then go out with
     * null coordinates. "设置" opens this app's settings page.
     */
    @Override
    public void onPermissionDenied() {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("检测到您的定位权限被禁止，是否前往开启？");
        builder.setNegativeButton("继续操作", (dialog, which) -> {
            locationHelper.cancel();
        }).setPositiveButton("设置", (dialog, which) -> {
            PermissionUtils.openAppSettings(activity);
        });
        builder.create().show();
    }

    /**
     * Same two-button pattern as onPermissionDenied, but the positive button opens the network
     * settings.
     */
    @Override
    public void onNetworkUnavailable() {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setMessage("未连接网络，请检查WIFI或数据是否开启");
        builder.setNegativeButton("取消", (dialog, which) -> {
            locationHelper.cancel();
        }).setPositiveButton("设置", (dialog, which) -> {
            PermissionUtils.openNetworkSettings(activity);
        });
        builder.create().show();
    }

    @Override
    public boolean canGoBack() {
        return attended;
    }

    @Override
    public void onAttendSaved(boolean success, List<String> successList, String message) {
        if (success) {
            attended = true;
            if (batchMode) {
                showToast("批量点名成功");
                activity.finish();
            } else {
                ClassesRollCallInfo info = adapter.findById(successList.get(0));
                if (info != null) {
                    showToast(String.format("%s已到课", info.getName()));
                }
                onRefresh();
            }
        } else {
            showToast(message);
        }
    }

    @Override
    public void onAttendDetail(boolean success, String message) {
        if (success) {
            attended = true;
            onRefresh();
        } else {
            showToast(message);
        }
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
        Bundle args = BundleUtils.getFragmentArguments(this);
        timeTablePosition = args.getInt("timeTablePosition");
        classId = args.getString("eId");
        timeTableId = args.getString("timeTableId");
        rollCallList = args.getParcelableArrayList("rollCallList");
        batchMode = args.getBoolean("batchMode");
        teacherName = args.getString("teacherName");
        locationHelper = LocationFinder.create(activity);
        locationHelper.setCallback(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        selectRow = rootView.findViewById(R.id.rl_select);
        if (batchMode) {
            selectRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ROLL_CALL && resultCode == Activity.RESULT_OK) {
            attended = true;
            onRefresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (!batchMode) {
            inflater.inflate(R.menu.menu_batch_attend, menu);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationHelper != null) {
            locationHelper.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_batch_attend) {
            startBatchAttend();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stopUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationHelper != null) {
            locationHelper.requestLocation();
        }
    }

    @Override
    public void onGpsDisabled() {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("检测到您的位置服务未开启，是否前往开启？");
        builder.setNegativeButton("继续操作", (dialog, which) -> {
            locationHelper.cancel();
        }).setPositiveButton("设置", (dialog, which) -> {
            PermissionUtils.openLocationSettings(activity);
        });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_roll_call;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new RollCallAdapter(batchMode);
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_roll_call_leave) {
                    showLeaveDialog(this.adapter.getItem(position));
                } else if (view.getId() == R.id.tv_roll_call_attend) {
                    attendStudent(this.adapter.getItem(position));
                }
            });
            adapter.setOnItemClickListener((view, position) -> {
                if (batchMode) {
                    adapter.toggleSelected(position);
                    updateSelectAllIcon();
                }
            });
        }
        return adapter;
    }

    /**
     * A new dialog is built on each call. The chosen reason, together with the row's id, goes to
     * leaveStudent.
     */
    private void showLeaveDialog(ClassesRollCallInfo item) {
        leaveDialog = new LeaveReasonDialog(activity, "请输入请假原因");
        leaveDialog.setOnReasonSelectedListener(reason -> leaveStudent(item.getId(), reason));
        leaveDialog.show();
    }

    /**
     * Wraps the single id in a list so that marking one row and marking several go through the
     * same request.
     */
    private void attendStudent(ClassesRollCallInfo item) {
        List<String> idList = new ArrayList<>();
        idList.add(item.getId());
        attendStudents(idList);
    }

    /**
     * Sends attendMode 1 with a list of student ids through saveAttendWithStudents. leaveStudent
     * instead sends attendMode 0 with one studentId through saveAttend, and both send attendType
     * 2. The coordinates are null when no fix has arrived.
     */
    private void attendStudents(List<String> idList) {
        ClassesAttendModel model = new ClassesAttendModel();
        model.setAttendType(2);
        model.setAttendMode(1);
        model.setStudentList(idList);
        model.setLat(location == null ? null : location.getLat());
        model.setLon(location == null ? null : location.getLng());
        model.setTimeTableId(timeTableId);
        presenter.saveAttendWithStudents(classId, idList, model);
    }

    private void leaveStudent(String id, String leaveReason) {
        // An empty or null reason is replaced with "请假", so a leave request always carries a
        // reason.
        if (StringUtils.isEmpty(leaveReason)) {
            leaveReason = "请假";
        }
        ClassesAttendModel model = new ClassesAttendModel();
        model.setAttendType(2);
        model.setAttendMode(0);
        model.setStudentId(id);
        model.setLat(location == null ? null : location.getLat());
        model.setLon(location == null ? null : location.getLng());
        model.setLeaveReason(leaveReason);
        model.setTimeTableId(timeTableId);
        presenter.saveAttend(classId, model);
    }

    @Override
    public void setCurrentPage(int nextPage) {
        if (!batchMode) {
            presenter.getTimeTableAttendDetail(classId, timeTableId);
        } else {
            requestData(true, rollCallList, null);
        }
    }

    @Override
    protected void onDataReceived(Object data) {
        if (data instanceof ClassesAttendDetailModel) {
            attendDetail = (ClassesAttendDetailModel) data;
            List<ClassesRollCallInfo> rollCallList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(attendDetail.getAttendModelList())) {
                for (StudentAttendModel model : attendDetail.getAttendModelList()) {
                    ClassesRollCallInfo rollCall = toRollCallInfo(model);
                    if (rollCall != null) {
                        rollCallList.add(rollCall);
                    }
                }
            }
            // The rows are passed on before fillHeader, which reads adapter.isEmpty() to set
            // the empty-student view.
            super.onDataReceived(rollCallList);
            fillHeader(attendDetail.getClassesCourse(), attendDetail.getTimeTable());
        } else {
            super.onDataReceived(data);
            refreshHeader();
        }
    }

    /**
     * Inflates the detail header once and hides its section container, because this layout shows
     * no lesson number. When course is null, only the teacher name and the empty-student view are
     * updated. When course is present, timeTable is read without a null check.
     */
    private void fillHeader(ClassesCourseModel course, ClassesTimeTable timeTable) {
        if (headerView == null) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.include_classes_detail_header, null);
            logoView = (ImageView) headerView.findViewById(R.id.iv_classes_logo);
            classesNameView = (TextView) headerView.findViewById(R.id.tv_classes_name);
            classesHourView = (TextView) headerView.findViewById(R.id.tv_classes_hour);
            attendTimeView = (TextView) headerView.findViewById(R.id.tv_attend_class_time);
            beginTimeView = (TextView) headerView.findViewById(R.id.tv_begin_class_time);
            studentCountView = (TextView) headerView.findViewById(R.id.tv_student_count);
            emptyStudentView = headerView.findViewById(R.id.ll_empty_student);
            mainTeacherView = (TextView) headerView.findViewById(R.id.tv_main_teacher);
            headerView.findViewById(R.id.ll_section_container).setVisibility(View.GONE);
        }
        if (course != null) {
            // The type label comes from CourseFilters for the course's catalog id and sits in
            // brackets before the title, e.g. "【label】title".
            classesNameView.setText(String.format("【%s】%s", CourseFilters.getTypeLabel(course.getCatalogId()), course.getTitle()));
            classesHourView.setVisibility(View.GONE);
            beginTimeView.setText(DateTimeUtils.formatTime(timeTable.getStartTime(), "yyyy-MM-dd"));
            studentCountView.setText(String.format("%d人", course.getStudentCount()));
            // Shows check-ins over course size, e.g. 12 of 20 becomes "点名：12/20人".
            attendTimeView.setText(String.format("点名：%d/%d人",
                    timeTable.getCheckInCount(), course.getStudentCount()));
            if (StringUtils.isEmpty(course.getLogo())) {
                logoView.setImageResource(R.mipmap.ic_default_logo);
            } else {
                Glide.with(activity)
                        .load(course.getLogo())
                        .placeholder(R.drawable.shape_classes_default_logo)
                        .error(R.drawable.shape_classes_default_logo)
                        .centerCrop()
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                        .into(logoView);
            }
        }
        mainTeacherView.setText(teacherName);
        // Depends on the rows already being in the adapter, which is why onDataReceived passes
        // them on before calling this method.
        emptyStudentView.setVisibility(
                adapter.isEmpty()
                        ? View.VISIBLE
                        : View.GONE);
        adapter.addHeaderView(headerView);
    }

    /**
     * Returns null when the model, its attend info or its student info is missing. attendType 0
     * becomes a leave row with its reason and -1 a not-checked-in row. 1 or 2 become a present row
     * described by the check-in time, e.g. "08:30:05已到". Any other value leaves the roll-call type
     * unset here.
     */
    private ClassesRollCallInfo toRollCallInfo(StudentAttendModel currentModel) {
        if (currentModel == null
                || currentModel.getStudentAttendInfo() == null
                || currentModel.getStudentInfo() == null)
            return null;
        ClassesRollCallInfo item = new ClassesRollCallInfo();
        item.setSectionCount(currentModel.getSectionCount());
        ClassesStudentInfo student = currentModel.getStudentInfo();
        item.setName(student.getName());
        item.setId(student.getId());
        item.setAvatar(student.getAvatar());

        StudentAttendInfo studentAttendInfo = currentModel.getStudentAttendInfo();
        if (studentAttendInfo.getAttendType() == 0) {
            // on leave
            item.setRollCallType(ClassesRollCallInfo.ROLL_CALL_LEAVE);
            item.setRollCallDescription(studentAttendInfo.getLeaveReason());
        } else if (studentAttendInfo.getAttendType() == -1) {
            // not yet checked in
            item.setRollCallType(ClassesRollCallInfo.ROLL_CALL_PREPARE);
        } else if (studentAttendInfo.getAttendType() == 1 ||
                studentAttendInfo.getAttendType() == 2) {
            // checked in
            item.setRollCallType(ClassesRollCallInfo.ROLL_CALL_ATTEND);
            item.setRollCallDescription(DateTimeUtils.formatTime(studentAttendInfo.getCheckInTime(), "HH:mm:ss") + "已到");
        }
        return item;
    }

    @Override
    public void onLocationFound(LocationBean location) {
        this.location = location;
        locationHelper.cancel();
    }
}
