/*
 * Registers face images for one student. The intent supplies the student id, name, grade and event
 * id and how many faces are already stored, and the screen shows the name and that count. Each
 * registration result from the camera opens a dialog that cannot be cancelled, and each
 * registration the dialog reports raises the count and refreshes its label. Once the count reaches
 * three, a request for registration mode 1 is turned into mode 3 and a toast is shown.
 */
package com.garlanix.tg.ent.ui.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;
import com.garlanix.tg.ent.ui.face.widget.dialog.FaceRegisterDialog;

import app.face.image.DebugLog;
import app.face.recognition.FaceCamera;
import app.face.recognition.result.FaceRegisterResult;

public class FaceRegisterActivity extends CaptureActivity {
    private TextView nameView;
    private String studentId;
    private String studentName;
    private String eventId;
    private String grade;
    /**
     * Starts from the recordCount extra, which defaults to 0, and grows by one for each
     * registration the dialog reports.
     */
    private int recordCount;
    private TextView registerCountView;

    public static void start(Context context, String eId, String studentId, String studentName, String grade, int recordCount) {
        context.startActivity(getStartIntent(context, eId, studentId, studentName, grade, recordCount));
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        eventId = intent.getStringExtra("eId");
        studentName = intent.getStringExtra("studentName");
        nameView.setText(studentName);
        grade = intent.getStringExtra("grade");
        recordCount = intent.getIntExtra("recordCount", 0);
        updateRegisterCount();
    }

    /**
     * For example, 0 shows the not-yet-entered text and 2 shows "已录入2张".
     */
    private void updateRegisterCount() {
        if (recordCount == 0) {
            registerCountView.setText("未录入");
        } else {
            registerCountView.setText(String.format("已录入%d张", recordCount));
        }
    }

    /**
     * getRecognizeMode reads recordCount on every call, so new registrations count without a new
     * camera. With recordCount 3, mode 1 becomes 3; any other mode passes through unchanged.
     */
    @Override
    protected FaceCamera createPresenter() {
        return new FaceCamera(this) {
            @Override
            protected int getRecognizeMode() {
                int rotation = super.getRecognizeMode();
                // 已录入3张及以上时不再录入
                if (rotation == 1 && recordCount >= 3) {
                    showLongToast("最多录入3个人脸");
                    return 3;
                }
                return rotation;
            }
        };
    }

    public static Intent getStartIntent(Context context, String eId, String studentId, String studentName,
                                        String grade, int recordCount) {
        Intent intent = new Intent(context, FaceRegisterActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("eId", eId);
        intent.putExtra("studentName", studentName);
        intent.putExtra("grade", grade);
        intent.putExtra("recordCount", recordCount);
        return intent;
    }

    /**
     * super.onCreate sets the layout and runs initViews, so the views and cameraPresenter exist
     * here. Both text views must be found before loadIntentData writes to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameView = (TextView) findViewById(R.id.tv_name);
        registerCountView = (TextView) findViewById(R.id.tv_register_count);
        cameraPresenter.setRecognizeEnabled(true);
        loadIntentData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_register;
    }

    /**
     * Goes to setRecognizeMode; the override in createPresenter compares the camera's mode with 1.
     */
    @Override
    protected int getAttendanceMethod() {
        return 1;
    }

    @Override
    protected String getPermissionHint() {
        return "人脸录入需要开启%s才能正常使用";
    }

    /**
     * Fills the entity from the result's face and feature paths and the intent's student and event
     * ids; a null result shows nothing. Because it cannot be cancelled and this activity is its
     * show and dismiss listener, the dialog keeps recognition off until it closes.
     */
    private void showRegisterDialog(FaceRegisterResult result) {
        DebugLog.warn("showRegisterFaceDialog == 显示注册面对话框");
        if (result != null) {
            StudentFaceInfoEntity faceInfoEntity = new StudentFaceInfoEntity();
            faceInfoEntity.setSchoolName(result.getFacePath());
            faceInfoEntity.setPhotoUrl(result.getFeaturePath());
            faceInfoEntity.setStudentName(studentId);
            faceInfoEntity.setFaceFeature(eventId);
            FaceRegisterDialog dialog = new FaceRegisterDialog(faceInfoEntity, studentName, grade,
                    this);
            dialog.setOnRegisterListener(() -> {
                recordCount += 1;
                updateRegisterCount();
            });
            dialog.setCancelable(false);
            dialog.setOnShowListener(this);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onFaceRegister(FaceRegisterResult result) {
        // result is used in the log call below, so the log is skipped for a null result, just as
        // showRegisterDialog skips it.
        showRegisterDialog(result);
        if (result != null) {
            DebugLog.warn("onFaceRegister," +
                    "feature path:" + result.getFeaturePath() + "," +
                    "face path:" + result.getFacePath());
        }
    }
}
