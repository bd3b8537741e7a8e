/*
 * Collects a teacher's profile, made up of name, field, gender, birth date, teaching start date,
 * region, introduction and avatar, and submits it as a registration. The pickers store raw values
 * in fields and write readable labels into the TextViews, and submit validates those labels before
 * it builds the request map. An avatar from the camera or the gallery is compressed, written to a
 * temp file and queued with UploadHelper. The fragment is registered as an upload listener between
 * onAttach and onDetach and accepts only callbacks whose task id equals uploadId, keeping the
 * returned URL in headUrl. A successful registration finishes the host activity with RESULT_OK.
 */
package com.garlanix.tg.ent.ui.resume.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.fragment.BaseLoadingFragment;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.resume.model.RegistrationBean;
import com.garlanix.tg.ent.ui.resume.model.ResumeEducationType;

import app.session.SessionManager;
import app.upload.UploadCallback;
import app.upload.UploadHelper;
import f.f.a.c.k.s.picker.YearMonthDayPicker;
import app.ui.gallery.refresh.ImageEncoder;
import resume.contract.RegistrationContract;
import resume.popup.AreaPopupHelper;
import resume.popup.SexPopup;
import app.resume.presenter.RegistrationPresenter;
import com.garlanix.tg.ent.common.utils.LogUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TeacherRegistrationFragment extends BaseLoadingFragment<RegistrationPresenter> implements RegistrationContract.View, UploadCallback {
    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and signature results
     * apart.
     */
    private static final int REQUEST_IMAGE_SELECT = 3;
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_SIGNATURE = 6;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.edit_teacher_name)
    EditText mEditTeacherName;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.et_field)
    EditText mEtField;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_teach_age)
    TextView mTvTeachAge;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edit_introduction)
    EditText mEditIntroduction;
    @BindView(R.id.tv_editor_num)
    TextView mTvEditorNum;
    /**
     * Set by CameraUtils.captureImage when the camera is chosen, and read back when the
     * REQUEST_CAMERA result arrives.
     */
    private String cameraImagePath;
    /**
     * Stays null until an upload succeeds; submit sends it as it is.
     */
    private String headUrl;
    private String workingTime;
    /**
     * Stays 0 until the gender popup reports an index, and is sent with the form as is.
     */
    private int gender;


    /**
     * Raw date strings from the picker, sent unchanged; the labels show only derived year counts.
     */
    private String birthDate;
    /**
     * Prefixes of the region code picked in the area popup, stored together with the province and
     * city names for the job intention.
     */
    private String jobProvinceCode;
    private String jobCityCode;
    private String jobProvinceName;
    private String jobCityName;


    private String areaName;
    /**
     * Task id of the latest upload; upload callbacks with any other id are ignored, so a replaced
     * upload cannot overwrite headUrl.
     */
    private String uploadId;
    /**
     * Used only as the denominator of the introduction counter label.
     */
    private int maxIntroLength = 200;

    public static TeacherRegistrationFragment newInstance(Bundle args) {
        TeacherRegistrationFragment fragment = new TeacherRegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        BundleUtils.getFragmentArguments(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_registration;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar(mToolbar, "");
        mToolbarDivider.setVisibility(View.GONE);

        // The form needs no initial data, so the loading state is cleared right away and loadData
        // does nothing.
        hideLoading();

        setupIntroWatcher();

    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera file is compressed and copied first; Glide then decodes it, and
                    // the upload is queued only inside onResourceReady, after the decode.
                    File imageFile = CameraUtils.saveBitmapToTempFile(ImageEncoder.compressImage(cameraImagePath));
                    Glide.with(activity)
                            .asBitmap().load(imageFile.getAbsoluteFile())
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull @org.jetbrains.annotations.NotNull Bitmap resource,
                                        @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                    UploadModel uploadModel = UploadHelper.getInstance().createTask(imageFile.getAbsolutePath());
                                    // The dialog opens only when createTask returns a task, so a
                                    // null task leaves the old avatar state and uploadId
                                    // unchanged.
                                    if (uploadModel != null) {
                                        mIvLogo.setBackground(null);
                                        uploadId = uploadModel.getUploadId();
                                        showProgressDialog("正在上传图片...");
                                    }
                                }
                            });

                }
                break;
            case REQUEST_IMAGE_SELECT:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first chosen image is uploaded; an empty or missing list does
                    // nothing.
                    List<ImageItem> imageItems = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (imageItems != null && imageItems.size() > 0) {
                        File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.compressImage(imageItems.get(0).imagePath));
                        UploadModel uploadModel = UploadHelper.getInstance().createTask(file.getAbsolutePath());

                        if (uploadModel != null) {
                            mIvLogo.setBackground(null);
                            uploadId = uploadModel.getUploadId();
                            showProgressDialog("正在上传图片...");
                        }
                    }
                }
                break;

            case REQUEST_SIGNATURE:
                if (resultCode == Activity.RESULT_OK) {
                    String fileName = data.getStringExtra("signature");
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The upload helper is reached through getInstance, so the listener is removed in onDetach
        // to stop callbacks reaching a detached fragment.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);

    }

    @OnClick({R.id.bt_submit, R.id.iv_logo, R.id.tv_sex, R.id.tv_teach_age, R.id.tv_age, R.id.tv_area})
    public void onViewClicked(View view) {
        // Each picker hides the soft keyboard after it opens; type 1 of the date picker fills the
        // age label and type 2 the teaching-years label.
        switch (view.getId()) {
            case R.id.bt_submit:
                submit();
                break;
            case R.id.iv_logo:
                showLogoPicker();
                KeyboardUtils.hideKeyboard(activity);
                break;

            case R.id.tv_sex:
                showGenderPicker();
                KeyboardUtils.hideKeyboard(activity);
                break;
            case R.id.tv_teach_age:
                showDatePicker(2);
                KeyboardUtils.hideKeyboard(activity);

                break;
            case R.id.tv_age:
                showDatePicker(1);
                KeyboardUtils.hideKeyboard(activity);
                break;
            case R.id.tv_area:
                showAreaPicker();
                KeyboardUtils.hideKeyboard(activity);
                break;
            default:
                break;
        }

    }

    /**
     * Each call builds a new picker and listener, so age starts at 0 and an empty value gives a
     * label of 0 while the raw value is still stored.
     */
    private void showDatePicker(final int type) {
        YearMonthDayPicker picker = new YearMonthDayPicker();
        picker.show(activity, rootView, "请选择时间");
        picker.setListener(new YearMonthDayPicker.OnDateSelectListener() {
            private int age;

            @Override
            public void onDateSelected(String value) {
                if (!StringUtils.isEmpty(value)) {
                    Calendar calendar = Calendar.getInstance();
                    // Only whole years are compared, from the first four characters of the value;
                    // a year 30 below the current one shows 30, and a future year, which gives a
                    // negative result, shows 0.
                    age = calendar.get(Calendar.YEAR) - Integer.parseInt(value.substring(0, 4));
                }
                if (type == 1) {
                    birthDate = value;

                    mTvAge.setText(age >= 0 ? age + "岁" : "0岁");
                } else if (type == 2) {
                    workingTime = value;
                    mTvTeachAge.setText(age >= 0 ? age + "年" : "0年");

                }
            }
        });

    }


    private void showLogoPicker() {
        MediaSourcePopup selectPopup = new MediaSourcePopup(getActivity());
        selectPopup.setOnItemSelectedListener(index -> {
            // Index 0 opens the camera; any other index opens the gallery limited to one image
            // through the size extra.
            if (index == 0) {
                cameraImagePath = CameraUtils.captureImage(this);

            } else {
                Intent intent = ImageSelectActivity.createIntent(activity);
                intent.putExtra("size", 1);
                startActivityForResult(intent, REQUEST_IMAGE_SELECT);
            }

        });
    }

    /**
     * 地区选择
     */
    private void showAreaPicker() {
        // Only level-1 regions are loaded and passed to the popup.
        List<RegionEntity> regionEntities = queryRegions(1);
        AreaPopupHelper areaPopup = new AreaPopupHelper();
        areaPopup.show(this, regionEntities);
        areaPopup.setCallback(new AreaPopupHelper.AreaSelectListener() {
            @Override
            public void onAreaSelected(String provinceName, String cityName
                    , String areaName, String code) {
                if (!StringUtils.isEmpty(code)) {
                    // The first two characters become the province code and the first four the
                    // city code, so "ABCDEF" gives "AB" and "ABCD"; with an empty code the old
                    // codes and names stay, but the label still changes.
                    jobProvinceCode = code.substring(0, 2);
                    jobProvinceName = provinceName;
                    jobCityCode = code.substring(0, 4);
                    jobCityName = cityName;
                }
                TeacherRegistrationFragment.this.areaName = areaName;
                mTvArea.setText(areaName);
            }
        });
    }

    /**
     * 性别选择
     */
    private void showGenderPicker() {
        SexPopup sexPopup = new SexPopup(getActivity());
        sexPopup.setListener(new SexPopup.SexSelectListener() {
            @Override
            public void onItemSelected(int index) {
                gender = index;
                // Index 1 and index 0 each get a label; any other index sets gender but leaves the
                // label as it was.
                if (index == 1) {
                    mTvSex.setText("男");
                } else if (index == 0) {
                    mTvSex.setText("女");
                }
            }
        });
    }

    private void setupIntroWatcher() {
        mEditIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String info = mEditIntroduction.getText().toString();
                // Shows the typed length over the limit, so 45 characters read "45/200".
                mTvEditorNum.setText((info.length() + "/" + maxIntroLength));
            }
        });
    }

    private void submit() {
        // Checks run in screen order, and the first empty one shows its toast and stops; the
        // picker fields are checked through their labels, not through the stored values.
        if (TextUtils.isEmpty(mEditTeacherName.getText().toString())) {
            showLongToast("请输入您的名称");
            return;
        }
        if (TextUtils.isEmpty(mEtField.getText().toString())) {
            showLongToast("请输入您的专业领域");
            return;
        }

        if (TextUtils.isEmpty(mTvSex.getText().toString())) {
            showLongToast("请输入您的性别");
            return;
        }
        if (TextUtils.isEmpty(mTvAge.getText().toString())) {
            showLongToast("请输入您的年龄");
            return;
        }
        if (TextUtils.isEmpty(mTvTeachAge.getText().toString())) {
            showLongToast("请输入您工作教龄");
            return;
        }
        if (TextUtils.isEmpty(mTvArea.getText().toString())) {
            showLongToast("请输入您工作所在区域");
            return;
        }
        if (TextUtils.isEmpty(mEditIntroduction.getText().toString())) {
            showLongToast("请输入介绍200字以内");
            return;
        }


        Map<String, Object> paramsMap = new HashMap<>();
        // User id and phone come from the current session, not from the form.
        paramsMap.put("userId", SessionManager.getInstance().getLoginInfo().getId());
        paramsMap.put("headUrl", headUrl);
        paramsMap.put("name", mEditTeacherName.getText().toString());
        paramsMap.put("gender", gender);
        paramsMap.put("birth", birthDate);
        paramsMap.put("phone", SessionManager.getInstance().getLoginInfo().getUserInfo().getPhone());
        // Education, identity, display status, job type and salary range are constants; only the
        // region and subject of the intention come from the form.
        paramsMap.put("graduation", ResumeEducationType.TECHNICAL.getValue());
        paramsMap.put("currentIdentity", 20);
        paramsMap.put("workingTime", workingTime);
        paramsMap.put("displayStatus", 1);
        paramsMap.put("evaluate", mEditIntroduction.getText().toString());

        Map<String, Object> resumeIntention = new HashMap<>();
        resumeIntention.put("jobCatalog", "全职");
        resumeIntention.put("jobProvince", jobProvinceCode);
        resumeIntention.put("jobProvinceName", jobProvinceName);
        resumeIntention.put("jobCity", jobCityCode);
        resumeIntention.put("jobCityName", jobCityName);
        resumeIntention.put("subject", mEtField.getText().toString());
        resumeIntention.put("expectSalaryMax", 50000);
        resumeIntention.put("expectSalaryMin", 0);
        paramsMap.put("resumeIntention", resumeIntention);

        // The dialog is closed in onRegistrationResult.
        showProgressDialog("");
        presenter.submitRegistration(paramsMap);

    }

    private List<RegionEntity> queryRegions(int i) {
        // greenDAO filter on Level equal to i; the empty WhereCondition array fills the varargs
        // for extra conditions.
        return BaseApplication.getDaoSession().getRegionEntityDao().queryBuilder()
                .where(RegionEntityDao.Properties.Level.eq(Integer.valueOf(i)), new WhereCondition[0]).build().list();
    }

    @Override
    protected void onDataReceived(Object result) {
        hideLoading();
    }

    @Override
    public void onUploadResult(boolean success, String errorMsg) {
        // A failed result is ignored; on success the message argument is used as the image URL.
        if (success) {
            dismissProgressDialog();
            headUrl = errorMsg;
            LogUtils.log("TeacherRegistration", "imgUrl:" + errorMsg);
            mIvLogo.setBackground(null);
            ImageLoader.loadImageWithBase(activity, errorMsg, mIvLogo, true, false);
        }
    }

    @Override
    public void onRegistrationResult(boolean success, RegistrationBean registrationBean, String msg) {
        // The dialog from submit closes in both cases; only success sets RESULT_OK and finishes
        // the activity.
        dismissProgressDialog();
        if (success) {
            showToast("提交成功");
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            showLongToast(msg);
        }
    }

    @Override
    public void onFailure(String taskId, Throwable e) {

        if (StringUtils.isEqual(uploadId, taskId)) {
            dismissProgressDialog();
            showLongToast("上传失败");
        }
    }

    @Override
    public void onSuccess(String taskId, Object result) {
        LogUtils.log("TeacherRegistration", "mUploadTaskId:" + uploadId + "    taskId:" + taskId);

        // Matched against uploadId so results of other upload tasks are skipped; a non-String
        // result closes the dialog but leaves headUrl unchanged.
        if (StringUtils.isEqual(uploadId, taskId)) {
            dismissProgressDialog();
            if (result instanceof String) {
                String imgUrl = (String) result;
                headUrl = imgUrl;
                LogUtils.log("TeacherRegistration", "result:" + imgUrl);
                ImageLoader.loadLogo(activity, imgUrl, mIvLogo);
            }

        }
    }

    @Override
    public void onProgress(String taskId, int progress) {

    }
}
