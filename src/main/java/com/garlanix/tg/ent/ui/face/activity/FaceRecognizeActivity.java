/*
 * Face recognition screen that runs one of two flows, chosen by the attendanceMethod extra: 1, the
 * default, records attendance, and 2 confirms the student being collected on leave. initViews,
 * which runs during onCreate, reads the extras, configures the shared AttendCaptureManager,
 * creates the speech engine and starts capture. Each recognised face first cuts off earlier
 * speech, and it is handled only when its code is -200 and no dialog is up. Its outcome is spoken
 * and shown in a dialog that pauses recognition until it is dismissed.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordBody;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.model.db.PersonInfo;
import com.garlanix.tg.ent.ui.face.widget.dialog.AttendRecognizeResultDialog;
import com.garlanix.tg.ent.ui.face.widget.dialog.FaceRecognizeResultDialog;
import com.garlanix.tg.ent.ui.leave.activity.LeaveSuccessActivity;
import com.garlanix.tg.ent.ui.leave.activity.ScanResultActivity;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;

import app.session.SessionManager;
import app.attend.capture.AttendCaptureManager;
import app.face.image.DebugLog;
import app.face.image.StoragePaths;
import app.attendance.model.StudentProfile;
import app.face.recognition.StateListener;
import app.face.recognition.result.FaceMatch;
import app.face.recognition.result.FaceSearchResult;
import app.tts.SpeechEngine;

public class FaceRecognizeActivity extends CaptureActivity implements StateListener {
    private String eId;
    private SpeechEngine presenter;
    private LeaveResultBean leaveResult;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Sets no attendanceMethod extra, so the screen opens in the attendance flow; getLeaveIntent
     * opens the leave flow.
     */
    public static Intent getStartIntent(Context context, String eId) {
        Intent intent = new Intent(context, FaceRecognizeActivity.class);
        intent.putExtra("eId", eId);
        return intent;
    }

    public static void start(Context context, String eId) {
        context.startActivity(getStartIntent(context, eId));
    }

    /**
     * Used in the leave flow when the face is not the student on the leave. Because this activity
     * is the show and dismiss listener, no further face is handled while the dialog is up.
     */
    private void showConfirmDialog(String imgUrl) {
        AttendRecognizeResultDialog dialog = new AttendRecognizeResultDialog(this, imgUrl);
        dialog.setOnShowListener(this);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    private AttendCaptureManager faceManager;
    private int attendanceMethod;

    /**
     * Speaks msg through the speech engine and skips it when no engine exists.
     */
    protected void showMessage(String msg) {
        if (presenter != null) {
            presenter.speak(msg);
        }
    }

    /**
     * Releases the camera through the base class, then pauses speech; onPermissionGranted reopens
     * the camera and resumes speech.
     */
    @Override
    protected void pauseCamera() {
        super.pauseCamera();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        if (faceManager != null) {
            faceManager.reset();
        }
    }

    /**
     * Calls super first so that cameraPresenter and the base views exist. An attendanceMethod
     * other than 1 or 2 skips both branches, yet speech and capture still start.
     */
    @Override
    protected void initViews() {
        super.initViews();
        eId = getIntent().getStringExtra("eId");
        attendanceMethod = getIntent().getIntExtra("attendanceMethod", 1);
        faceManager = AttendCaptureManager.getInstance();
        View settingsView = findViewById(R.id.iv_settings);
        faceManager.setView(this);
        if (attendanceMethod == 1) {
            faceManager.enablePolling(true);
            // The settings button is shown only to members; the record button opens the attendance
            // list for the same eId.
            settingsView.setVisibility(UserTypeUtils.isMember()
                    ? View.VISIBLE: View.GONE);
            settingsView.setOnClickListener(view -> startActivity(
                    AttendTimeSettingsActivity.getStartIntent(this, eId)
            ));
            findViewById(R.id.btn_check_record).setOnClickListener(view -> startActivity(
                    AttendRecordActivity.getStartIntent(this, eId)
            ));
        } else if (attendanceMethod == 2) {
            settingsView.setVisibility(View.GONE);
            findViewById(R.id.btn_check_record).setVisibility(View.GONE);
            leaveResult = getIntent().getParcelableExtra("leaveInfo");
        }
        presenter = new SpeechEngine(this, handler);
        faceManager.startCapture(eId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_recognize;
    }

    /**
     * This fixed mode goes to the camera in the base initViews. It does not follow the
     * attendanceMethod extra, which only picks between attendance handling and leave handling.
     */
    @Override
    protected int getAttendanceMethod() {
        return 2;
    }

    @Override
    protected String getPermissionHint() {
        return "人脸识别需要开启%s才能正常使用";
    }

    /**
     * Takes the first match, so the match list must not be empty: get(0) on an empty list throws
     * IndexOutOfBoundsException. When checkCaptureInterval returns -200 for this student and time,
     * a record is saved and uploaded. Any other code becomes a message that is both toasted and
     * spoken.
     */
    private void handleAttendance(FaceSearchResult result) {
        FaceMatch match = result.getMatches().get(0);
        String studentId = match.getStudentId();
        long time = System.currentTimeMillis();
        int signStatus = AttendCaptureManager.getInstance().getFaceStatus(match.getStudentId());
        int code = AttendCaptureManager.getInstance().checkCaptureInterval(studentId, time);
        if (code == -200) {
            // Fills PersonInfo's fields as they are named: eId as profile, the label as name, and
            // the user id as intro. The sign status goes in as type, and the first match and all
            // matches are stored both as objects and as JSON.
            PersonInfo personInfo = new PersonInfo();
            personInfo.setProfile(eId);
            personInfo.setName(result.getLabel());
            personInfo.setIntro(String.valueOf(SessionManager.getInstance().getUserId()));
            personInfo.setTime(time);
            personInfo.setType(signStatus);
            personInfo.setFaceInfo(match);
            personInfo.setLogo(JsonUtils.toJsonSafe(match));
            personInfo.setFaceInfoList(result.getMatches());
            personInfo.setPhone(JsonUtils.toJsonSafe(result.getMatches()));
            AttendCaptureManager.getInstance().saveAndUpload(personInfo);
            showSignResult(result.getLabel(), match, signStatus);
        } else {
            String hint = StoragePaths.messageForCode(code);
            showLongToast(hint);
            showMessage(hint);
        }
    }

    /**
     * Compares the leave's student id, turned into text, with the first match's id. On a match it
     * speaks a confirmation and opens the withdraw dialog. On a mismatch it speaks a retry prompt
     * naming the leave's child. With no leave info, nothing happens.
     */
    private void handleLeaveCheck(FaceSearchResult result) {
        FaceMatch match = result.getMatches().get(0);
        String studentId = match.getStudentId();
        if (leaveResult != null) {
            if (StringUtils.isEqual(String.valueOf(leaveResult.getStudentId()), studentId)) {
                showMessage(String.format("%s身份确认成功", match.getStudentInfo().getName()));
                showWithdrawDialog(result.getLabel(), match.getStudentInfo());
            } else {
                showMessage(String.format("该学生可能不是%s,请重新识别", leaveResult.getChildName()));
                showConfirmDialog(result.getLabel());
            }
        }
    }

    @Override
    public void onStateChanged(boolean isInited) {
        cameraPresenter.setRecognizeEnabled(isInited);
        Log.d("XYZ", "onInitResult==" + isInited);
    }

    public static Intent getLeaveIntent(Context context, String eId,
                                        LeaveResultBean resultBean) {
        Intent intent = new Intent(context, FaceRecognizeActivity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("leaveInfo", resultBean);
        intent.putExtra("attendanceMethod", 2);
        return intent;
    }

    /**
     * Builds the withdraw record from eId and the leave info and shows it in a dialog that cannot
     * be cancelled. On success the scan result screen is closed by class name, the leave success
     * screen opens with the child's name, and this activity finishes.
     */
    private void showWithdrawDialog(String imgUrl, StudentProfile studentInfo) {
        AttendRecordBody body = AttendRecordBody.newWithdrawRecord(eId, leaveResult);
        AttendRecognizeResultDialog dialog = new AttendRecognizeResultDialog(
                this, imgUrl, studentInfo.getName(), body) {
            @Override
            protected void onRecognizeSuccess(LeaveSuccessBean leaveSuccessBean) {
                super.onRecognizeSuccess(leaveSuccessBean);
                ActivityStackUtils.finishActivityByName(ScanResultActivity.class.getSimpleName());
                FaceRecognizeActivity.this.startActivity(LeaveSuccessActivity.newIntent(FaceRecognizeActivity.this, leaveSuccessBean.getChildName()));
                FaceRecognizeActivity.this.finish();
            }
        };
        dialog.setCancelable(false);
        dialog.setOnShowListener(this);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    /**
     * Speaks the name with the sign-in phrase when signStatus is 1, or the sign-out phrase for any
     * other value, then shows the dialog. If the match or its student info is null, nothing
     * happens.
     */
    private void showSignResult(String imgUrl, FaceMatch match, int signStatus) {
        if (match != null && match.getStudentInfo() != null) {
            showMessage(match.getStudentInfo().getName() + (signStatus == 1 ? "签到成功" : "签退成功"));
            showFaceConfirmDialog(imgUrl, match.getStudentInfo().getName());
        }
    }

    private void showFaceConfirmDialog(String imgUrl, String name) {
        FaceRecognizeResultDialog dialog = new FaceRecognizeResultDialog(this, imgUrl, name);
        dialog.setOnShowListener(this);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    protected void onFaceDetected(FaceSearchResult result) {
        DebugLog.debug("onFaceRecognize");
        //每次检测到新的人脸，都把之前的语音消息掐掉，不让其播放
        if (presenter != null) {
            presenter.stop();
        }
        if (result != null && !isDialogShowing() && result.getCode() == -200) {
            if (attendanceMethod == 1) {
                handleAttendance(result);
            } else if (attendanceMethod == 2) {
                handleLeaveCheck(result);
            }
        }
    }
}
