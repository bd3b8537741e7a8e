/*
 * Base list screen for signing the students of one class in or out. Arguments give eId, type and
 * classId, and each page request loads today's attendance record for that class through
 * AttendRecordPresenterImpl. The adapter is used as a SelectableAttend to drive the select-all
 * icon and the tab count on AttendSummaryActivity. A manual action goes straight to submitAttend;
 * the face route captures a photo, uploads it on an OK activity result, and submits with the
 * returned URL in onUploadResult. After a successful submit the fragment toasts, reloads its list
 * and asks the activity to refresh the page for this type.
 */
package com.garlanix.tg.ent.ui.sign.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.network.NetworkError;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.face.activity.FaceRecognizeActivity;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.sign.activity.AttendSummaryActivity;
import com.garlanix.tg.ent.ui.sign.adapter.AttendItemListener;
import com.garlanix.tg.ent.ui.sign.adapter.SelectableAttend;
import com.garlanix.tg.ent.ui.sign.widget.AttendChooseDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.attend.contract.AttendRecordContract;
import app.attend.presenter.AttendRecordPresenterImpl;
import app.ui.gallery.refresh.ImageEncoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class AttendSummaryBaseFragment extends BaseListFragment<AttendRecordPresenterImpl>
        implements AttendRecordContract.AttendRecordView, AttendItemListener {
    protected String eId;

    protected int type;
    private int classId;
    private RelativeLayout selectPanel;
    private ImageView selectIcon;
    private TextView manualAttendText;
    private TextView faceAttendText;
    private FrameLayout faceAttendLayout;

    // 弹窗选择人脸识别或手动方式
    protected void showConfirmDialog(String studentId, int attendClassId, int signType, int courseId) {
        AttendChooseDialog dialog = new AttendChooseDialog(activity);
        // The face route saves the student, catalog, course and sign type in fields, because the
        // photo is handled later in onActivityResult and onUploadResult, which read them back; the
        // manual route submits at once with no photo.
        AttendChooseDialog.AttendChooseListener listener = new AttendChooseDialog.AttendChooseListener() {
            @Override
            public void onFaceAttend() {
                pendingCheckId = studentId;
                catalogId = attendClassId;
                nurseryCourseId = courseId;
                checkType = signType;
                loadFaceImagePath();
            }

            @Override
            public void onManualAttend() {
                submitManual(studentId, attendClassId, courseId, signType);
            }
        };
        dialog.setListener(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK uploads the photo at faceImagePath, using the
        // checkType and nurseryCourseId saved when the face route was chosen.
        if (requestCode == 0
                && resultCode == Activity.RESULT_OK) {
            uploadFaceImage(faceImagePath, checkType, nurseryCourseId);
        }
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // classId is read here as well and is sent with every record request.
        Bundle args = BundleUtils.getFragmentArguments(this);
        eId = args.getString("eId");
        type = args.getInt("type");
        classId = args.getInt("classId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        initAttendViews();
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    protected final SelectableAttend getSelectionHelper() {
        // Casts the list adapter, so a subclass's getListConfig must return an adapter
        // implementing SelectableAttend or a ClassCastException follows.
        return (SelectableAttend) getListConfig();
    }

    protected void initAttendViews() {
        manualAttendText = rootView.findViewById(R.id.tv_manual_attend);
        selectPanel = rootView.findViewById(R.id.rl_select);
        faceAttendText = rootView.findViewById(R.id.tv_face_attend);
        selectIcon = rootView.findViewById(R.id.iv_select_count);
        faceAttendLayout = rootView.findViewById(R.id.fl_face_attend);
        // Type 3 hides the face button. Type 1 labels it face sign-in and any other type face
        // sign-out.
        if (getType() == 3) {
            faceAttendLayout.setVisibility(View.GONE);
        } else {
            faceAttendLayout.setVisibility(View.VISIBLE);
        }
        faceAttendText.setText(getType() == 1 ? "人脸签到" : "人脸签退");
        faceAttendText.setOnClickListener(v -> {
            RxPermissions request = new RxPermissions(activity);
            // Camera permission is requested on every tap; if it is denied, a toast points to
            // settings instead of opening face recognition.
            request.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    openFaceRecognition();
                } else {
                    ToastUtils.showBottom("您没有授权相机权限，请在设置中打开授权");
                }
            });
        });
        rootView.findViewById(R.id.tv_manual_cancel).setOnClickListener(v -> clearSelection());
        rootView.findViewById(R.id.tv_manual_attend).setOnClickListener(v -> submitSelected());
        rootView.findViewById(R.id.ll_select).setOnClickListener(v -> toggleSelectAll());
        manualAttendText.setText(type == 1 ? "签到" : "签退");
        // Registers this fragment as the adapter's listener, so student and course taps reach
        // onStudentClick and onCourseClick.
        getSelectionHelper().setListener(this);
    }

    /**
     * Runs after each data load: the select-all icon is set to match the adapter, and the selected
     * count for this type goes to the host, which must be an AttendSummaryActivity for the cast to
     * succeed.
     */
    protected void updateSelectionState() {
        boolean isSelectAll = getSelectionHelper().isAllSelected();
        if (isSelectAll) {
            selectIcon.setImageResource(R.mipmap.ic_qiandao_duoxuan);
        } else {
            selectIcon.setImageResource(R.mipmap.ic_qiandao_daixuan);
        }
        ((AttendSummaryActivity) getActivity()).setTabCount(getType(), getSelectionHelper().getSelectedCount());
    }

    /**
     * Selects all unless all are already selected, then reads the state back so the icon shows
     * what the adapter actually did.
     */
    private void toggleSelectAll() {
        boolean isSelectAll = getSelectionHelper().isAllSelected();
        if (!isSelectAll) {
            getSelectionHelper().selectAll();
        } else {
            getSelectionHelper().deselectAll();
        }
        isSelectAll = getSelectionHelper().isAllSelected();
        if (isSelectAll) {
            selectIcon.setImageResource(R.mipmap.ic_qiandao_duoxuan);
        } else {
            selectIcon.setImageResource(R.mipmap.ic_qiandao_daixuan);
        }
    }

    /**
     * Toggles the adapter's select mode and the panel together, so both flip on each call; the
     * panel becomes INVISIBLE rather than GONE and keeps its space.
     */
    public void clearSelection() {
        if (getSelectionHelper() != null) {
            getSelectionHelper().toggleSelectMode();
        }
        toggleSelectPanel();
    }

    /**
     * showView and hideView only move a view between GONE and VISIBLE; an INVISIBLE view is left
     * unchanged.
     */
    protected void showView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    private void toggleSelectPanel() {
        if (selectPanel != null) {
            if (selectPanel.getVisibility() == View.VISIBLE) {
                selectPanel.setVisibility(View.INVISIBLE);
            } else {
                selectPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStudentClick(String checkId, int  catalogId, int nurseryCourseId, int checkType) {
        // Type 2 lets the user choose face or manual; every other type submits manually at once.
        // Note that showConfirmDialog takes signType before courseId, the reverse of this method's
        // parameters.
        if(type == 2){
            showConfirmDialog(checkId, catalogId, checkType, nurseryCourseId);
        } else {
            submitManual(checkId, catalogId, nurseryCourseId, checkType);
        }
    }

    @Override
    public void onCourseClick(String checkId, String selectCourseIds, int callBackFlag) {
        // Only the icon is updated here, not the tab count that updateSelectionState also sets.
        getSelectionHelper().toggleStudent(checkId, selectCourseIds, callBackFlag);
        boolean isSelectAll = getSelectionHelper().isAllSelected();
        if (isSelectAll) {
            selectIcon.setImageResource(R.mipmap.ic_qiandao_duoxuan);
        } else {
            selectIcon.setImageResource(R.mipmap.ic_qiandao_daixuan);
        }
    }

    protected void submitSelected() {
        if (getSelectionHelper().isNoneSelected()) {
            showLongToast("请至少选择一个学员");
            return;
        }
    }

    /**
     * The page number is ignored. Each request loads the whole record for eId and classId, dated
     * by the clock at call time, so a reload after midnight asks for the new day.
     */
    @Override
    public void setCurrentPage(int page) {
        (presenter).getAttendRecord(getEId(), DateTimeUtils.formatNow("yyyy-MM-dd"), classId);
    }
    @Override
    protected void onDataReceived(Object data) {
        super.onDataReceived(data);
        // Runs after the base class holds the new rows, so the selection state is read from the
        // fresh data.
        updateSelectionState();
    }

    @Override
    protected void handleError(NetworkError error) {
        // With rows on screen an error only stops the spinner and toasts the message; otherwise
        // the base class handles it.
        if (getListConfig() != null && !getListConfig().isEmpty()) {
            hideRefreshing();
            String errorMessage = NetworkHelper.getErrorMessage(error);
            showLongToast(errorMessage);
        } else {
            super.handleError(error);
        }
    }

    public void refresh() {
        if (refreshLayout != null) {
            // The spinner shows after 50 ms and onRefresh runs getRefreshDelay(), 1000 ms, after
            // that; nothing happens while refreshLayout is null.
            refreshLayout.postDelayed(() -> {
                refreshLayout.setRefreshing(true);
                startRefreshDelayed(refreshLayout);
            }, 50);
        }
    }

    private void startRefreshDelayed(View v) {
        if (v != null) {
            v.postDelayed(this::onRefresh, getRefreshDelay());
        }
    }

    // 从相机中获取图片路径
    private String faceImagePath;
    /**
     * These fields hold one pending face-route request between the dialog choice and the upload
     * callback; a second choice made before the upload returns overwrites them.
     */
    private int catalogId;
    private int nurseryCourseId;
    private int checkType;
    private String pendingCheckId;
    private void loadFaceImagePath() {
        // The returned path is stored so that onActivityResult can find the photo after the camera
        // returns.
        faceImagePath = CameraUtils.captureImage(AttendSummaryBaseFragment.this);
    }

    protected String getEId() {
        return eId;
    }

    public int getType() {
        return type;
    }

    private void uploadFaceImage(String filePath, int cType, int cRouserCourseId) {
        // The photo is re-encoded with ImageEncoder and written to a temp file, and that file's
        // path goes to the presenter with the check type and course id.
        File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.encode(filePath));

        presenter.uploadPicture(file.getAbsolutePath(), cType, cRouserCourseId);
    }

    @Override
    public void onUploadResult(boolean success, String result, int cRallId, int cType) {
        // On success, result holds the uploaded image URL, which is submitted with the saved
        // student and catalog; on failure, result is shown as the error text.
        if (success) {
            submitAttend(pendingCheckId, result, catalogId, cRallId, cType);
        } else {
            showLongToast(result);
        }
    }

    @Override
    public void onAttendResult(boolean success, String result, String msg) {
        // The message is toasted whether or not the submit succeeded.
        showLongToast(msg);
        if (success) {
            refresh();
            // 刷新整个区域
            Activity activity = getActivity();
            // The host's type is checked before it is asked to refresh the page for this type.
            if (activity instanceof AttendSummaryActivity) {
                ((AttendSummaryActivity) activity).refreshPage(type);
            }
        }
    }

    private void openFaceRecognition() {
        startActivity(FaceRecognizeActivity.getStartIntent(activity, String.valueOf(eId)));
    }

    private void submitAttend(String checkId, String faceImgUrl, int catalogId, int rouserCourseId, int checkType) {
        // 由 activity 获取 location
        AttendSummaryActivity activity = (AttendSummaryActivity) (AttendSummaryBaseFragment.this.activity);
        // Location comes from the host activity; lat and lon are added only when it returns one.
        LocationBean bean = activity.getLocation();
        Map<String, Object> args = new HashMap<>();

        args.put("catalogId", catalogId);
        // bookType carries this fragment's type, separate from the per-item checkType.
        args.put("bookType", type);
        args.put("checkType", checkType);

        if (bean != null) {
            args.put("lat", bean.getLat());
            args.put("lon", bean.getLng());
        }
        args.put("nurseryCourseId", rouserCourseId);
        // An empty URL, as submitManual passes, keeps faceImgUrl out of the request map.
        if (!TextUtils.isEmpty(faceImgUrl)) {
            args.put("faceImgUrl", faceImgUrl);
        }

        // eId and checkId are passed separately from the map; the outcome arrives in
        // onAttendResult.
        presenter.attendManual(eId, checkId, args);
    }

    //手动签到签退
    private void submitManual(String checkId, int catalogId, int nurseryCourseId, int checkType) {
        submitAttend(checkId, "", catalogId, nurseryCourseId, checkType) ;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public View createHeaderView(ViewGroup h) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_summary;
    }

    @Override
    protected long getRefreshDelay() {
        return 1000;
    }

}
