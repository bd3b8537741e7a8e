/*
 * Confirmation dialog that registers a student's face through a two-step upload followed by a
 * presenter call. Confirm starts uploadFace: when className is empty, it uploads the file at
 * getSchoolName under primaryUploadId. That upload's result is stored as className and uploadFace
 * runs again, now uploading getPhotoUrl under secondaryUploadId. The second result becomes
 * faceImageUrl and goes to presenter.registerFace. Uploader callbacks and the presenter view are
 * bound only while the window is attached, and the submitting flag blocks repeat confirms until a
 * failure clears it.
 */
package com.garlanix.tg.ent.ui.face.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.upload.model.UploadStatus;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntity;

import app.upload.UploadCallback;
import attend.contract.LeaveContract;
import attend.presenter.FaceRegisterPresenter;
import upload.face.ImageUploader;
import app.face.image.DebugLog;

import java.util.UUID;

/**
 * <p> 学生人脸录入确认框 </p>
 */
public class FaceRegisterDialog extends Dialog implements View.OnClickListener, UploadCallback, LeaveContract.LeaveView {

    /**
     * 录入学生人脸
     */
    private StudentFaceInfoEntity studentInfo;
    private TextView nameView;
    private TextView gradeView;

    private Button recordButton;
    private Button confirmButton;
    private ImageView avatarView;
    private String studentName;
    private String grade;
    private boolean submitting;
    /**
     * 人脸特征图
     */
    private String faceImageUrl;

    /**
     * Each id is generated once and reused on retry, so callbacks from the shared ImageUploader
     * can be matched to this dialog's uploads and others ignored.
     */
    private String primaryUploadId;
    private String secondaryUploadId;
    private FaceRegisterPresenter presenter;
    private OnRegisterListener listener;

    public FaceRegisterDialog(StudentFaceInfoEntity studentInfo, String studentName, String grade, @NonNull Context context) {
        super(context, R.style.dialog_common);
        this.studentInfo = studentInfo;
        this.studentName = studentName;
        this.grade = grade;
        presenter = new FaceRegisterPresenter();
    }

    private void startRegister() {
        // A second tap while a step is running is ignored.
        if (submitting) {
            return;
        }
        submitting = true;
        uploadFace();
    }


    /**
     * 上传人脸图片
     */
    private void uploadFace() {
        // Once the second upload has succeeded, a retry skips both uploads and goes straight to
        // registration.
        if (!StringUtils.isEmpty(faceImageUrl)) {
            confirmButton.setText("正在录入");
            registerFace(faceImageUrl);
            return;
        }
        String uploadId;
        String path;
        // Which step runs depends only on whether className is set; onSuccess sets it after the
        // first upload, which moves the next call into the second branch.
        if (StringUtils.isEmpty(studentInfo.getClassName())) {
            if (StringUtils.isEmpty(primaryUploadId)) {
                primaryUploadId = UUID.randomUUID().toString();
            }
            uploadId = primaryUploadId;
            path = studentInfo.getSchoolName();
        } else {
            if (StringUtils.isEmpty(secondaryUploadId)) {
                secondaryUploadId = UUID.randomUUID().toString();
            }
            uploadId = secondaryUploadId;
            path = studentInfo.getPhotoUrl();
        }
        UploadModel model = new UploadModel();
        model.setUploadId(uploadId);
        model.setFilePath(path);
        model.setStatus(UploadStatus.PREPARE);
        confirmButton.setTextSize(14f);
        confirmButton.setText("准备上传");
        ImageUploader.getInstance().upload(model);
    }

    public void setOnRegisterListener(OnRegisterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Registered here and removed in onDetachedFromWindow, so only an attached dialog receives
        // upload events.
        ImageUploader.getInstance().addCallback(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                startRegister();
                break;
            case R.id.btn_record:
                // The record button only closes the dialog.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_face_register);
        avatarView = findViewById(R.id.image);
        // The avatar is loaded from studentInfo.getSchoolName, the same value the first upload
        // step sends.
        com.bumptech.glide.Glide.with(Utils.getContext())
                .load(studentInfo.getSchoolName())
                .dontAnimate()
                .into(avatarView);
        nameView = findViewById(R.id.tv_student_name);
        gradeView = findViewById(R.id.tv_student_grade);
        nameView.setText(studentName);
        gradeView.setText(grade);
        recordButton = findViewById(R.id.btn_record);
        confirmButton = findViewById(R.id.btn_confirm);
        recordButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detachView();
        }
        ImageUploader.getInstance().removeCallback(this);
    }

    @Override
    public void onProgress(String uploadId, int progress) {
        // Progress is shown for the first upload only; during the second, the button keeps its
        // last label.
        if (StringUtils.isEqual(primaryUploadId, uploadId)) {
            confirmButton.setText("正在上传(" + progress + "%)");
        }
    }

    @Override
    public void onFailure(String uploadId, Throwable throwable) {
        // A failure in either upload clears the flag so confirm can retry; the ids are kept, so a
        // retry reuses the same upload id.
        if (StringUtils.isEqual(primaryUploadId, uploadId)
                || StringUtils.isEqual(secondaryUploadId, uploadId)) {
            confirmButton.setText("上传失败");
            submitting = false;
        }
    }

    @Override
    public void onSuccess(String uploadId, Object result) {
        if (StringUtils.isEqual(primaryUploadId, uploadId)) {
            confirmButton.setText("正在上传人脸特征...");
            // The result is cast to String; storing it in className makes the repeated uploadFace
            // call take the second branch.
            studentInfo.setClassName((String) result);
            uploadFace();
        } else if (StringUtils.isEqual(secondaryUploadId, uploadId)) {
            confirmButton.setText("正在录入...");
            faceImageUrl = (String) result;
            registerFace(faceImageUrl);
        }
    }

    private void registerFace(String faceImagePath) {
        // 执行录入
        DebugLog.error("registerFace");
        if (presenter != null) {
            presenter.registerFace(studentInfo, faceImagePath);
        }
    }

    @Override
    public void showRegisterResult(boolean result, String message) {
        // On success the dialog closes before the listener is told. On failure the flag is cleared
        // for another try, and faceImageUrl stays set, so the retry skips uploading.
        if (result) {
            dismiss();
            if (listener != null) {
                listener.onRegisterSuccess();
            }
        } else {
            confirmButton.setText("录入失败");
            submitting = false;
        }
    }

    public interface OnRegisterListener {
        void onRegisterSuccess();
    }
}
