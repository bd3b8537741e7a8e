/*
 * Collects a student's head picture, name, parent phone, grade, gender and note, then either
 * creates the student or, when the arguments mark an edit, loads and updates an existing one
 * through the presenter. initData reads the arguments and, in edit mode, asks for the detail. The
 * presenter answers through the show...Result callbacks, which fill the form, store headUrl, or
 * finish the activity. A head image goes from a source popup to the camera or image picker, then
 * through onActivityResult to a re-encoded temp file and an upload whose URL is kept in headUrl
 * until submit sends it. Submitting always passes through a confirmation dialog before any request
 * is made.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.CircleGlideTransform;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonWarnDialog;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.popup.GradePickerPopup;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.enums.GradeType;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentCourseActivity;
import com.garlanix.tg.ent.ui.student.model.StudentEvent;
import com.garlanix.tg.ent.ui.student.model.StudentInfoBean;
import com.garlanix.tg.ent.ui.student.widget.AddCourseDialog;
import com.pelratro.soft.httplibrary.bean.Result;

import student.contract.StudentInfoContract;
import student.presenter.StudentInfoPresenterImpl;
import app.ui.gallery.refresh.ImageEncoder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddStudentInfoFragment extends LazyFragment<StudentInfoPresenterImpl> implements StudentInfoContract.StudentInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_menu)
    TextView tvToolbarMenu;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.radio_gender_male)
    RadioButton radioGenderMale;
    @BindView(R.id.radio_gender_female)
    RadioButton radioGenderFemale;
    @BindView(R.id.radio_gender)
    RadioGroup radioGender;
    @BindView(R.id.edit_intro)
    EditText editIntro;
    @BindView(R.id.txt_child_grade)
    TextView tvChildGrade;
    @BindView(R.id.tv_editor_num)
    TextView tvEditNum;
    @BindView(R.id.ll_tip_layout)
    LinearLayout llTipLayout;
    /**
     * Bound to the tv_btn_delete_layout id, but a click on it opens the binding explanation dialog
     * in onViewClicked, not a delete.
     */
    @BindView(R.id.tv_btn_delete_layout)
    ImageView ivBtnQuestion;

    /**
     * Request codes told apart in onActivityResult; REQUEST_SELECT_IMAGE is the one passed to the
     * image picker.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_SELECT_IMAGE = 2;

    /**
     * Stays -1 until a grade is picked or loaded and is sent unchanged, so a submit without a
     * grade posts gradeId -1.
     */
    private Integer gradeId = -1;
    /**
     * Path returned by CameraUtils.captureImage, read back in onActivityResult when the camera
     * result arrives.
     */
    private String cameraImagePath;
    private List<ImageItem> selectedImages;
    private boolean isEdit;
    private String studentId;
    /**
     * Sent as headUrl on submit; set only by a successful upload or a loaded detail, so a new
     * student with no uploaded picture sends null.
     */
    private String headUrl;
    /**
     * Used only as the denominator of the note counter in tryLoadData; for example 12 characters
     * show "12/30".
     */
    private int maxIntroLength = 30;
    private String shopId;
    /**
     * Becomes true only when a loaded detail has a bind status other than 1; it stays false in add
     * mode and while the detail is pending.
     */
    private boolean canEdit = false;


    /**
     * The bundle is read in initData: eId becomes shopId, isEdit picks the mode, and studentId is
     * read only for edits.
     */
    public static AddStudentInfoFragment newInstance(Bundle bundle) {
        AddStudentInfoFragment fragment = new AddStudentInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call builds a new popup; the chosen label is shown in tvChildGrade and mapped to its
     * code with GradeType.getCode.
     */
    private void showGradePicker() {
        GradePickerPopup mGradePopup = new GradePickerPopup();
        mGradePopup.show(activity);
        mGradePopup.setOnGradeSelectListener(content -> {
            tvChildGrade.setText(content);
            gradeId = GradeType.getCode(content);
        });

    }

    /**
     * Position 0 captures a photo through CameraUtils and keeps its path; any other position opens
     * the image picker with a size extra of 1.
     */
    private void showImageSourceDialog() {
        MediaSourcePopup mMediaSourcePopup = new MediaSourcePopup(getActivity());
        mMediaSourcePopup.setOnItemSelectedListener(position -> {
            if (position == 0) {
                cameraImagePath = CameraUtils.captureImage(this);
            } else {
                Intent intent = ImageSelectActivity.createIntent(activity);
                intent.putExtra("size", 1);
                startActivityForResult(intent, REQUEST_SELECT_IMAGE);
            }
        });
    }


    /**
     * Checks name, then phone, for emptiness only (no trimming, so spaces pass), reads the gender
     * from the checked radio button, and builds and sends the request only when the dialog is
     * confirmed.
     */
    private void submitStudentInfo() {

        if (editName.getText().toString().isEmpty()) {
            ToastUtils.showBottom("姓名不能为空");
            return;
        }

        if (editPhone.getText().toString().isEmpty()) {
            ToastUtils.showBottom("家长电话不能为空");
            return;
        }


        // Gender comes from the checked button's label, not its id; it is fixed here, before the
        // dialog opens.
        int id = radioGender.getCheckedRadioButtonId();
        RadioButton mGenderText = getView().findViewById(id);
        String type = mGenderText.getText().toString();
        AddCourseDialog mCustomDialog = new AddCourseDialog(activity);
        mCustomDialog.setConfirmListener(() -> {
            // The text fields are read when confirm is pressed, so they hold their values at that
            // moment.
            Map<String, Object> param = new HashMap<>();
            param.put("shopId", shopId);
            param.put("headUrl", headUrl);
            param.put("name", editName.getText().toString());
            param.put("parentMobile", editPhone.getText().toString());
            param.put("gradeId", gradeId);
            // The male label maps to "1" and any other label to "2", matching the 1 that
            // showStudentDetail treats as male.
            param.put("gender", type.equals("男") ? "1" : "2");
            param.put("note", editIntro.getText().toString());

            // The add request carries no id; the new id is read back from the result in
            // showAddStudentInfoResult.
            if (!isEdit) {
                presenter.addStudentInfo(param);
            } else {
                param.put("id", studentId);
                presenter.updateStudentInfo(param);
            }
        });

        mCustomDialog.setBackClickListener(() -> {
            mCustomDialog.dismiss();

        });

        mCustomDialog.show();
        mCustomDialog.setTitleText("确认提交");
        mCustomDialog.setContentText("家长绑定小孩后将不可修改信息");

    }


    /**
     * Reads the arguments, sets the toolbar menu to "完成" when editing or "下一步" when adding, shows
     * the tip only when editing, requests the detail when editing, and wires the note counter.
     */
    @Override
    protected void initData() {

        shopId = getArguments().getString("eId");
        isEdit = getArguments().getBoolean("isEdit", false);
        if (isEdit) {
            studentId = getArguments().getString("studentId");
        }
        setupToolbarWithResId(toolbar, R.string.title_student_info);

        if (isEdit) {
            llTipLayout.setVisibility(View.VISIBLE);
            tvToolbarMenu.setText("完成");
        } else {
            llTipLayout.setVisibility(View.GONE);
            tvToolbarMenu.setText("下一步");
        }

        // An edit without a studentId loads nothing, so the form stays empty and canEdit stays
        // false.
        if (isEdit && studentId != null) {
            presenter.getStudentDetail(studentId);
        }

        // Draws the counter once; the watcher then redraws it after every note change, including
        // the setText in showStudentDetail.
        tryLoadData();
        editIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tryLoadData();
            }
        });
    }

    @Override
    protected void initViews() {
        // Injects this fragment's dependencies through the component.
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_student_info;
    }


    /**
     * Both image branches re-encode the image with ImageEncoder, write it to a temp file, show it
     * circle-cropped in imgHeader at once, and upload that file. headUrl changes only when the
     * upload result arrives, and a non-OK result does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.encodeImage(cameraImagePath));
                    Glide.with(activity)
                            .load(file.getAbsoluteFile())
                            .placeholder(R.color.default_img_color)
                            .error(R.color.default_img_color)
                            .transform(new CircleGlideTransform(activity))
                            .into(imgHeader);

                    presenter.uploadHeadPicture(file.getAbsolutePath());
                }
                break;

            case REQUEST_SELECT_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the picker's list under GET_IMAGE_LIST_FLAG; only the first image is
                    // used, and a null or empty list is ignored.
                    selectedImages = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (selectedImages != null && selectedImages.size() > 0) {
                        File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.encodeImage(selectedImages.get(0).imagePath));

                        Glide.with(activity)
                                .load(file.getAbsoluteFile())
                                .placeholder(R.color.default_img_color)
                                .error(R.color.default_img_color)
                                .transform(new CircleGlideTransform(activity))
                                .into(imgHeader);
                        presenter.uploadHeadPicture(file.getAbsolutePath());
                    }
                }
                break;
        }

    }


    /**
     * On failure headUrl keeps its earlier value, while imgHeader already shows the new picture.
     */
    @Override
    public void showUploadHeadPictureResult(boolean success, String url) {
        if (success) {
            headUrl = url;
        } else {
            ToastUtils.showBottom("头像上传失败");
        }
    }

    /**
     * success false shows the passed message. A code other than 200 or a null result shows the
     * server's message. Otherwise it asks whether to set the new student's courses now.
     */
    @Override
    public void showAddStudentInfoResult(boolean success, Result<StudentInfoBean> result, String message) {
        if (success) {
            if (result.getCode() == 200 && result.getResult() != null) {

                ToastUtils.showBottom("保存成功");
                AddCourseDialog mCustomDialog = new AddCourseDialog(activity);

                // Declining posts a StudentEvent with the new id, opens the H5 detail page for
                // that id and the current user type, then closes this activity.
                mCustomDialog.setBackClickListener(() -> {
                    EventBus.getDefault().post(new StudentEvent(false, result.getResult().getId() + ""));
                    mCustomDialog.dismiss();
                    startActivity(com.garlanix.tg.ent.ui.h5.utils.H5Navigator.openStudentDetail(activity, result.getResult().getId() + "", UserTypeUtils.getUserType()));
                    activity.finish();
                });

                // Accepting opens course setup for this shop and the new student and closes this
                // activity; this path posts no StudentEvent.
                mCustomDialog.setConfirmListener(() -> {
                    mCustomDialog.dismiss();
                    startActivity(AddStudentCourseActivity.createIntent(activity, shopId, result.getResult().getId() + ""));
                    activity.finish();
                });

                mCustomDialog.show();
                mCustomDialog.setTitleText("添加成功");
                mCustomDialog.setContentText("是否立即设置该小孩课程");
                mCustomDialog.setOkText("设置课程");
                mCustomDialog.setBackText("暂不设置");


            } else {
                ToastUtils.showBottom(result.getMessage());
            }
        } else {
            ToastUtils.showBottom(message);
        }
    }

    /**
     * Uses the same success and code checks as the add result; on success it posts a no-argument
     * StudentEvent and closes the activity.
     */
    @Override
    public void showUpdateStudentInfoResult(boolean success, Result result, String message) {
        if (success) {
            if (result.getCode() == 200 && result.getResult() != null) {
                ToastUtils.showBottom("更新成功");
                EventBus.getDefault().post(new StudentEvent());
                activity.finish();

            } else {
                ToastUtils.showBottom(result.getMessage());
            }
        } else {
            ToastUtils.showBottom(message);
        }
    }

    /**
     * Fills the form from the loaded student; a null head URL loads the default avatar resource
     * instead.
     */
    @Override
    public void showStudentDetail(boolean success, Result<StudentInfoBean> result, String message) {
        if (success) {
            if (result.getCode() == 200 && result.getResult() != null) {

                Glide.with(activity)
                        .load(result.getResult().getHeadUrl() != null ? result.getResult().getHeadUrl() : R.mipmap.ic_default_avatar)
                        .placeholder(R.color.default_img_color)
                        .error(R.color.default_img_color)
                        .transform(new CircleGlideTransform(activity))
                        .into(imgHeader);

                // Keeping the loaded URL means an update without a new picture sends the existing
                // head URL back.
                headUrl = result.getResult().getHeadUrl();
                editName.setText(result.getResult().getName());
                editPhone.setText(result.getResult().getParentMobile());
                tvChildGrade.setText(GradeType.getStage(result.getResult().getGradeId()));
                gradeId = result.getResult().getGradeId();
                // Gender 1 checks male; any other value checks female.
                if (result.getResult().getGender() == 1) {
                    radioGenderMale.setChecked(true);
                    radioGenderFemale.setChecked(false);
                } else {
                    radioGenderMale.setChecked(false);
                    radioGenderFemale.setChecked(true);
                }

                editIntro.setText(result.getResult().getNote());

                // Bind status 1 locks the form. Name and phone lose focusability; the picture,
                // grade and gender controls stop taking clicks; and the tip shows. The note stays
                // editable either way. Other values unlock the form and hide the tip.
                if (result.getResult().getBindStatus() == 1) {
                    canEdit = false;
                    editName.setFocusable(false);
                    editName.setFocusableInTouchMode(false);
                    imgHeader.setClickable(false);
                    editPhone.setFocusable(false);
                    editPhone.setFocusableInTouchMode(false);
                    tvChildGrade.setClickable(false);
                    radioGenderFemale.setClickable(false);
                    radioGenderMale.setClickable(false);
                    llTipLayout.setVisibility(View.VISIBLE);
                } else {
                    canEdit = true;
                    llTipLayout.setVisibility(View.GONE);
                }

            } else {
                ToastUtils.showBottom(result.getMessage());
            }
        } else {
            ToastUtils.showBottom(message);
        }
    }


    /**
     * The menu submits, the header and grade open pickers, and the question icon explains binding.
     * The remaining rows only show a toast, and only when editing a student whose info is locked,
     * which includes the time before the detail arrives.
     */
    @OnClick({R.id.tv_toolbar_menu, R.id.img_header,
            R.id.tv_btn_delete_layout, R.id.edit_name,
            R.id.edit_phone, R.id.txt_child_grade,
            R.id.fl_head_image, R.id.fl_name,
            R.id.fl_phone, R.id.fl_grade, R.id.fl_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_menu:
                // The keyboard is hidden first so the dialog or popup is not covered by it.
                KeyboardUtils.hideKeyboard(activity);
                submitStudentInfo();
                break;
            case R.id.img_header:
                // 头像
                KeyboardUtils.hideKeyboard(activity);
                showImageSourceDialog();
                break;
            case R.id.txt_child_grade:
                // 年级
                KeyboardUtils.hideKeyboard(activity);
                showGradePicker();
                break;
            case R.id.tv_btn_delete_layout:
                // 弹出提示信息框
                CommonWarnDialog mDateAlertDialog = new CommonWarnDialog(activity);
                mDateAlertDialog.show();

                mDateAlertDialog.setTitle("提示");
                mDateAlertDialog.setContent("添加小孩时同时会给家长自动添加小孩，家长登录后会自动绑定学生信息");
                mDateAlertDialog.setOkText("我知道了");
                mDateAlertDialog.setListener(() -> {
                });
                break;
            case R.id.edit_name:
            case R.id.edit_phone:
            case R.id.fl_head_image:
            case R.id.fl_name:
            case R.id.fl_phone:
            case R.id.fl_grade:
            case R.id.fl_sex:
                if (isEdit && !canEdit) {
                    ToastUtils.showBottom("学生信息已绑定不可修改");
                }
                break;
        }
    }

    /**
     * Shows the current note length over maxIntroLength; for example a 7-character note shows
     * "7/30".
     */
    protected final void tryLoadData() {
        String mContent = editIntro.getText().toString();
        tvEditNum.setText(mContent.length() + "/" + maxIntroLength);
    }
}
