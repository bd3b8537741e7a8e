/*
 * Shows a scanned pickup result and submits the child's leave. The result covers the family member
 * doing the pickup, the child, its grade, the attendance status and the time. initData reads the
 * LeaveResultBean and shop id from the arguments and fills the views. The sure button opens a
 * confirm dialog whose two buttons either submit at once through tryLoadData and the presenter, or
 * open FaceRecognizeActivity with the same data. onSubmitLeaveResult opens LeaveSuccessActivity
 * with the returned child name and closes the host activity. leaveResult and shopId are set in
 * initData and read by the sure and call buttons, so initData must run before those are tapped.
 */
package com.garlanix.tg.ent.ui.leave.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.enums.GradeType;
import com.garlanix.tg.ent.ui.face.activity.FaceRecognizeActivity;
import com.garlanix.tg.ent.ui.leave.activity.LeaveSuccessActivity;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;
import com.pelratro.soft.httplibrary.bean.Result;

import f.f.a.c.k.leave.contract.SummitLeaveContract;
import f.f.a.c.k.leave.presenter.SummitLeavePresenter;

import java.util.HashMap;
import java.util.Map;

public class ScanResultFragment extends LazyFragment<SummitLeavePresenter> implements SummitLeaveContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_family_head_img)
    ImageView ivFamilyHeadImg;
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.tv_family_phone)
    TextView tvFamilyPhone;
    @BindView(R.id.iv_child_head_img)
    ImageView ivChildHeadImg;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_grade)
    TextView tvChildGrade;
    @BindView(R.id.tv_parent_phone)
    TextView tvParentPhone;
    @BindView(R.id.tv_curr_status)
    TextView tvCurrStatus;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    /**
     * Parcelable from the "scanResult" argument; every value shown on screen and every field sent
     * on submit comes from it.
     */
    private LeaveResultBean leaveResult;
    /**
     * Taken from the "eId" argument, the same key PhoneLeaveFragment reads, and sent as shopId
     * both on submit and to face recognition.
     */
    private String shopId;

    public static ScanResultFragment newInstance(Bundle args) {
        ScanResultFragment fragment = new ScanResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_sure, R.id.iv_call_family_phone, R.id.iv_call_parent_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                activity.finish();
                break;
            case R.id.tv_btn_sure:
                // Types 2 and 3 are the states initData labels as left and not arrived, so the
                // dialog warns that the child may not be on site. Type 1 or any other value gets
                // the plain message.
                if (leaveResult.getAttendanceType() == 2 ||
                    leaveResult.getAttendanceType() == 3) {
                    showConfirmDialog("该学生当前可能不在校内，是否继续办理离校？");
                } else {
                    showConfirmDialog("将为该学生办理离校");
                }
                break;
            case R.id.iv_call_family_phone:
                DialogUtils.showDialog(activity, leaveResult.getFamilyPhone());
                break;
            case R.id.iv_call_parent_phone:
                DialogUtils.showDialog(activity, leaveResult.getLinkManPhone());
                break;
            default:
                break;
        }
    }

    private void showConfirmDialog(String content) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setTitle("确认离校");
        builder.setMessage(content);
        // The negative button submits without a face check. The positive button passes shopId and
        // leaveResult to face recognition and does not submit from here.
        builder.setNegativeButton("直接离校", (dialog, which) -> {
            tryLoadData();
        });
        builder.setPositiveButton("人脸识别", (dialog, which) -> {
            startActivity(FaceRecognizeActivity.getLeaveIntent(activity, shopId, leaveResult));
        });
        builder.create().show();
    }

    private void tryLoadData() {
        // attendanceType 2 is the value initData shows as left, and attendanceMethod and status
        // are fixed at 2 and 1. The identity and pickup fields are copied from the scan result,
        // with pickUpIdentity filled from the family name.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("studentId", leaveResult.getStudentId());
        map.put("childId", leaveResult.getChildId());
        map.put("childName", leaveResult.getChildName());
        map.put("attendanceType", 2);
        map.put("attendanceMethod", 2);
        map.put("identityMethod", leaveResult.getIdentityMethod());
        map.put("pickUpUserId", leaveResult.getPickUpUserId()); //接孩人id
        map.put("pickUpIdentity", leaveResult.getFamilyName()); //接孩人称谓
        map.put("pickUpPhone", leaveResult.getFamilyPhone()); //接孩人电话
        map.put("status", 1);
        presenter.submitLeave(map);
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_result;
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(toolbar, R.string.title_detail);

        Bundle args = BundleUtils.getFragmentArguments(this);
        leaveResult = args.getParcelable("scanResult");
        shopId = args.getString("eId");

        // A null or empty head URL falls back to the default avatar resource, so Glide always gets
        // a model to load. The child image below follows the same rule.
        Glide.with(activity)
            .load(leaveResult.getFamilyHeadUrl() == null ||
                leaveResult.getFamilyHeadUrl().equals("") ?
                R.mipmap.ic_morentouxiang :
                leaveResult.getFamilyHeadUrl())
            .into(ivFamilyHeadImg);
        tvFamilyName.setText(leaveResult.getFamilyName());
        tvFamilyPhone.setText(leaveResult.getFamilyPhone());

        Glide.with(activity)
            .load(leaveResult.getChildHeadUrl() == null ||
                leaveResult.getChildHeadUrl().equals("") ?
                R.mipmap.ic_morentouxiang :
                leaveResult.getChildHeadUrl())
            .into(ivChildHeadImg);

        tvChildName.setText(leaveResult.getChildName());
        tvChildGrade.setText(GradeType.getStage(Integer.valueOf(leaveResult.getGrade())));
        tvParentPhone.setText(leaveResult.getLinkManPhone());

        // Types 1, 2 and 3 map to arrived, left and not arrived. Any other value leaves the status
        // text as the layout set it.
        if (leaveResult.getAttendanceType() == 1) {
            tvCurrStatus.setText("已到校");
        } else if (leaveResult.getAttendanceType() == 2) {
            tvCurrStatus.setText("已离校");
        } else if (leaveResult.getAttendanceType() == 3) {
            tvCurrStatus.setText("未到校");
        }

        // A zero attendance time hides the whole time row. Any other value is shown as
        // year-month-day with a 24-hour time to the second.
        if (leaveResult.getAttendanceTime() != 0) {
            llTime.setVisibility(View.VISIBLE);
            tvLeaveTime.setText(DateTimeUtils.formatTime(
                Long.valueOf(leaveResult.getAttendanceTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            llTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitLeaveResult(boolean isSuccess, Result<LeaveSuccessBean> data, String msg) {
        if (isSuccess) {
            // The success screen takes the child name from the server's result, not from
            // leaveResult.
            startActivity(LeaveSuccessActivity.newIntent(activity,
                data.getResult().getChildName()));
            // Finishing the host after starting the success screen means pressing back does not
            // return to this result.
            activity.finish();
        } else {
            showLongToast(msg);
        }
    }
}
