/*
 * A form for adding a teacher, or editing an existing one, within the current store. initData
 * reads the arguments; a teacherId of null or 0 means add mode, and any other value means edit
 * mode, which locks the phone field and asks the presenter for the teacher. The answer comes back
 * through the TeacherView callbacks: onTeacherLoaded fills the form through fillForm,
 * onPhotoUploaded stores the avatar, and onSaveResult or onStaffStatusUpdated closes the activity
 * on success. The storeTeacher field collects the avatar and the intro data between screens, and
 * tryLoadData reads it when it builds the save request. The presenter must be injected in
 * initViews before initData or any click uses it.
 */
package com.garlanix.tg.ent.ui.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.common.widget.popup.StringPickerPopup;
import com.garlanix.tg.ent.enums.StaffRoleType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.manager.activity.AddOrEditTeacherDetailActivity;
import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;
import com.suke.widget.SwitchButton;

import app.session.StoreManager;
import app.teacher.contract.TeacherInfoContract;
import app.teacher.presenter.TeacherStaffPresenter;
import app.ui.gallery.refresh.ImageEncoder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOrEditTeacherFragment extends LazyFragment<TeacherStaffPresenter> implements TeacherInfoContract.TeacherView {
    /**
     * Request codes checked in onActivityResult. A result with code 0 is treated as a camera
     * capture whose file is at cameraImagePath.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_SELECT_IMAGE = 1;

    /**
     * Upload target tag. It is passed to uploadPhoto and comes back in onPhotoUploaded; it is the
     * only target this fragment handles.
     */
    public static final int TYPE_AVATAR = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_teacher_nick)
    EditText mEtTeacherNick;
    @BindView(R.id.tv_teacher_identity)
    TextView mTvTeacherIdentity;
    @BindView(R.id.btn_stop)
    TextView mBtnStop;
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.chat_switch)
    SwitchButton mChatSwitch;
    @BindView(R.id.contact_switch)
    SwitchButton mContactSwitch;
    @BindView(R.id.tv_intro_status)
    TextView tvIntroStatus;
    /**
     * A value of null or 0 selects add mode through isNewTeacher. It is null only when the
     * fragment had no arguments.
     */
    private Long teacherId;
    private String enterpriseId;
    /**
     * Read with getInt, so it is 0 when the argument is absent. It drives isTeacherLocked and
     * checkEditPermission.
     */
    private Integer roleId;
    /**
     * Compared with the store's getCreatedAt in checkEditPermission.
     */
    private Long userId;
    /**
     * Set before a picker opens and read again when its result returns, since the result arrives
     * in a separate callback.
     */
    private int pickTarget;
    /**
     * Set by CameraUtils.captureImage and consumed by the REQUEST_CAMERA branch of
     * onActivityResult.
     */
    private String cameraImagePath; //拍照返回的原始照片路径
    public static final int REQUEST_EDIT_INTRO = 10012;
    /**
     * Starts as an empty object, so that add mode still has somewhere to keep the avatar and intro
     * data. fillForm replaces it with the loaded teacher.
     */
    private StoreTeacher storeTeacher = new StoreTeacher();

    /**
     * initData reads the keys teacherId, eId, mobile, name, roleId, uId and status from this
     * bundle.
     */
    public static AddOrEditTeacherFragment newInstance(Bundle bundle) {
        AddOrEditTeacherFragment fragment = new AddOrEditTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 校验后进行数据属性组装
     */
    private void tryLoadData() {
        if (!validateInput()) return;
        try {
            Map<String, Object> params = new HashMap<>();
            // The role sent to the server comes from the text of the identity label, mapped back
            // to a code, so the picker's names must match StaffRoleType.
            params.put("roleId", StaffRoleType.getCode(mTvTeacherIdentity.getText().toString()));
            params.put("mobile", mEtPhone.getText().toString().trim());
            // The tLogo key is left out entirely when no avatar path has been stored.
            if (!TextUtils.isEmpty(storeTeacher.getAvatar()))
                params.put("tLogo", storeTeacher.getAvatar());
            params.put("subName", mEtTeacherNick.getText().toString().trim());
            // The switch states are sent as 1 for on and 0 for off.
            params.put("defaultLinkman", mContactSwitch.isChecked() ? 1 : 0);
            params.put("instantMessaging", mChatSwitch.isChecked() ? 1 : 0);
            // The intro fields hold whatever the intro screen last returned, or what fillForm
            // loaded.
            params.put("teacherDetail", storeTeacher.getTeacherDetail());
            params.put("teacherExperienceList", storeTeacher.getTeacherExperienceList());
            params.put("teacherPictureList", storeTeacher.getTeacherPictureList());
            params.put("teacherMediaList", storeTeacher.getTeacherMediaList());

            // For a new teacher, teacherId is passed as null or 0. The outcome arrives in
            // onSaveResult.
            presenter.saveTeacher(enterpriseId, teacherId, params);
        } catch (Exception e) {
            // If an exception is thrown while the params are built, it is only printed and no save
            // is sent.
            e.printStackTrace();
        }
    }

    /**
     * 校验输入内容
     */
    private boolean validateInput() {
        // The fields are checked in the order phone, nickname, identity. Only the first failure is
        // shown, as a toast.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtils.showBottom("请输入老师手机号");
            return false;
        }
        if (TextUtils.isEmpty(mEtTeacherNick.getText().toString().trim())) {
            ToastUtils.showBottom("请填写老师昵称");
            return false;
        }
        if (TextUtils.isEmpty(mTvTeacherIdentity.getText().toString())) {
            ToastUtils.showBottom("请选择老师身份");
            return false;
        }
        return true;
    }

    /**
     * 获取角色信息
     */
    private String[] getRoleNames() {
        // A user who counts as a charger may assign either the charger role or the teacher role;
        // everyone else may assign only the teacher role.
        if (isCurrentUserCharger()) {
            return new String[]{StaffRoleType.CHARGER.getName(), StaffRoleType.TEACHER.getName()};
        } else {
            return new String[]{StaffRoleType.TEACHER.getName()};
        }
    }

    /**
     * 判断修改权限
     */
    private boolean canEdit() {
        // This is the variant of the permission check that shows the denial toast.
        return checkEditPermission(true); // show user hint message
    }

    /**
     * 判断是否是新增老师
     */
    private boolean isNewTeacher() {
        return teacherId == null || teacherId == 0;
    }

    /**
     * 排控老师
     */
    private boolean isCurrentUserCharger() {
        StoreInfoEntity storeInfoEntity = StoreManager.getInstance().getCurrentStore();
        // A missing store or a null getMaxCapacity counts as not a charger.
        return storeInfoEntity != null
                && storeInfoEntity.getMaxCapacity() != null
                && storeInfoEntity.getMaxCapacity() == 1;
    }

    /**
     * 是否锁定  true 是
     */
    private boolean isTeacherLocked() {
        // The order of the checks matters. An owner is always locked, even for a charger user. A
        // charger-role teacher is locked unless the current user is a charger. For example, with
        // roleId equal to the CHARGER code and a store whose getMaxCapacity is 1, the result is
        // false; with any other store, it is true.
        if (roleId == StaffRoleType.OWNER.getCode()) {
            return true;
        } else if (isCurrentUserCharger()) {
            // 排控老师
            return false;
        } else if (roleId == StaffRoleType.CHARGER.getCode()) {
            return true;
        }
        return false;
    }

    //头像图片选择
    private void showAvatarPicker() {
        new MediaSourcePopup(getActivity()).setOnItemSelectedListener(new MediaSourcePopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Position 0 is the camera. Any other position opens the gallery, but only when
                // pickTarget is TYPE_AVATAR.
                if (position == 0) {
                    // 拍照
                    cameraImagePath = CameraUtils.captureImage(AddOrEditTeacherFragment.this);
                } else if (pickTarget == TYPE_AVATAR) {
                    // 浏览图片
                    Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                    // The gallery is asked for a single image.
                    intent.putExtra("size", 1);
                    startActivityForResult(intent, AddOrEditTeacherFragment.REQUEST_SELECT_IMAGE);
                }
            }
        });
    }

    /**
     * 选择老师身份
     */
    private void showIdentityPicker() {
        // The keyboard is hidden first so that it does not cover the popup.
        KeyboardUtils.hideKeyboard(activity);
        //判断是否拥有修改老师账号类型权限
        if (!isNewTeacher() && isTeacherLocked()) {
            // Only existing, locked teachers are blocked. A new teacher may pick any role that
            // getRoleNames offers.
            showLongToast("您没有权限修改老师账号类型");
            return;
        }
        StringPickerPopup picker = new StringPickerPopup(getActivity());
        picker.show("选择老师身份", getRoleNames());
        // Only the label changes here; tryLoadData turns the label back into a role code at save
        // time.
        picker.setOnValueSelectListener(value -> {
            mTvTeacherIdentity.setText(value);
            mTvTeacherIdentity.setTextColor(Color.parseColor("#FF333333"));
        });
    }

    /**
     * 停用/启用
     */
    private void toggleStatus() {
        // Nothing happens when no status is known, which is the case for a new teacher whose
        // status was never loaded. Otherwise LUNCH and STOP swap; for example, STOP sends LUNCH,
        // and any status other than LUNCH also sends LUNCH.
        if (storeTeacher == null || storeTeacher.getStatus() == null) return;
        presenter.updateStaffStatus(enterpriseId, teacherId, storeTeacher.getStatus() == StoreTeacher.STATUS_LUNCH ? StoreTeacher.STATUS_STOP : StoreTeacher.STATUS_LUNCH);
    }

    @Override
    public void onStaffStatusUpdated(boolean success, int status, String msg) {
        // The server message is shown whether or not the update succeeded.
        showLongToast(msg);
        if (success) {
            // The status is reduced to 1 or 0, so any value other than 1 becomes 0. The button
            // text is then updated, just before the activity is finished.
            int newStatus = status == 1 ? 1 : 0;
            if (storeTeacher != null)
                storeTeacher.setStatus(newStatus);
            updateStatusButton(newStatus);
            getActivity().finish();
        }
    }

    @Override
    protected void initData() {
        //动态获取账号详情
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the key is missing, the value defaults to 0, which means add mode.
            teacherId = bundle.getLong("teacherId", 0);
            enterpriseId = bundle.getString("eId");
            String mobile = bundle.getString("mobile");
            String name = bundle.getString("name");
            roleId = bundle.getInt("roleId");
            userId = bundle.getLong("uId", 0);
            // When the key is missing, the value defaults to 0. It sets the button text until the
            // details arrive.
            int status = bundle.getInt("status");
            if (isNewTeacher()) {
                mEtTeacherNick.setText(name);
                mEtPhone.setText(mobile);
                mBtnStop.setVisibility(View.GONE);
            } else {
                //编辑模式下，锁定的账号不显示停用/启用按钮
                if (isTeacherLocked()) {
                    mBtnStop.setVisibility(View.GONE);
                }
                // The nickname field is disabled without a toast; the hint appears only when the
                // user taps its row.
                if (!checkEditPermission(false)) {
                    mEtTeacherNick.setEnabled(false);
                }
                //不可编辑手机号码
                mEtPhone.setEnabled(false);
                //拿老师详情信息
                presenter.getTeacherInfo(teacherId);
                // The button gets text from the argument status right away; fillForm overwrites it
                // once getTeacherInfo answers.
                updateStatusButton(status);
            }
        }
        // The title is chosen even when there are no arguments, in which case add mode applies
        // because teacherId is still null.
        setupToolbarWithResId(mToolbar, isNewTeacher() ? R.string.title_add_teacher : R.string.title_edit_teacher);
    }

    @Override
    public void onSaveResult(boolean success, String msg) {
        showLongToast(msg);
        if (success) {
            // 返回上一页面
            getActivity().finish();
        }
    }

    @Override
    protected void initViews() {
        // Injection happens here because initData and the click handlers call the presenter.
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_teacher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // This uses the path saved before the camera was launched, together with the
                    // target set by the avatar click.
                    uploadImage(cameraImagePath, pickTarget);
                }
                break;
            case REQUEST_SELECT_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // 从相册返回数据
                    List<ImageItem> list = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    // Each returned image is uploaded with the same target; a null or empty list
                    // does nothing.
                    if (list != null && !list.isEmpty()) {
                        for (ImageItem item : list) uploadImage(item.imagePath, pickTarget);
                    }
                }
                break;
            case REQUEST_EDIT_INTRO:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the intro fields are copied into the existing storeTeacher, so the
                    // avatar and status already held are kept. The label reads as shown only when
                    // getDisplayStatus is 1.
                    StoreTeacher storeTeacherData = (StoreTeacher) data.getSerializableExtra("storeTeacher");
                    storeTeacher.setTeacherDetail(storeTeacherData.getTeacherDetail());
                    storeTeacher.setTeacherExperienceList(storeTeacherData.getTeacherExperienceList());
                    storeTeacher.setTeacherMediaList(storeTeacherData.getTeacherMediaList());
                    storeTeacher.setTeacherPictureList(storeTeacherData.getTeacherPictureList());
                    if (storeTeacherData.getTeacherDetail().getDisplayStatus() == 1) {
                        tvIntroStatus.setText("已显示");
                    } else {
                        tvIntroStatus.setText("未显示");
                    }
                }
                break;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the save action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving requires permission first (a toast is shown when denied), then passes validation
        // in tryLoadData.
        if (item.getItemId() == R.id.action_save) {
            // 判断老师编辑权限
            if (canEdit()) tryLoadData();
        }
        // The super result is returned even after the save item has been handled.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_intro_status, R.id.iv_avatar, R.id.ll_identity, R.id.btn_stop, R.id.rl_phone, R.id.rl_teacher_nick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_intro_status://老师简介
                // The intro screen opens without a permission check and receives the current
                // storeTeacher. The edited copy returns through REQUEST_EDIT_INTRO.
                startActivityForResult(AddOrEditTeacherDetailActivity.newIntent(context, storeTeacher), REQUEST_EDIT_INTRO);
                break;
            case R.id.iv_avatar://老师头像
                // Changing the avatar requires edit permission; pickTarget is set before the popup
                // so that the result is routed to the avatar.
                if (canEdit()) {
                    pickTarget = TYPE_AVATAR;
                    showAvatarPicker();
                }
                break;
            case R.id.ll_identity://老师身份
                showIdentityPicker();
                break;
            case R.id.btn_stop://停用/启用
                toggleStatus();
                break;
            case R.id.rl_phone:
                //已添加的老师账号不能修改手机号
                if (!isNewTeacher()) {
                    // For a new teacher nothing happens here, because the phone field stays
                    // editable.
                    showLongToast("已添加的老师账号不能修改手机号");
                }
                break;
            // This only shows the denial hint when edit is not allowed; initData has already
            // disabled the field in that case.
            case R.id.rl_teacher_nick:
                //老师昵称
                canEdit();
                break;
        }
    }

    @Override
    public void onPhotoUploaded(boolean success, String url, String path, int target) {
        // A failed upload is ignored. On success the path, not the url, is stored as the avatar
        // and later sent as tLogo. The preview was already shown in uploadImage.
        if (success) {
            if (target == TYPE_AVATAR) {
                storeTeacher.setAvatar(path);
            }
        }
    }

    @Override
    public void onTeacherLoaded(boolean success, StoreTeacher storeTeacher) {
        // On failure the form keeps what initData set from the arguments.
        if (success) {
            fillForm(storeTeacher);
        }
    }

    /**
     * 更新状态按钮
     */
    private void updateStatusButton(Integer status) {
        // A null status returns early, and any value other than STOP or LUNCH leaves the button
        // text unchanged.
        if (status == null) {
            return;
        }
        if (status == StoreTeacher.STATUS_STOP) {
            mBtnStop.setText("启用该老师");
        } else if (status == StoreTeacher.STATUS_LUNCH) {
            mBtnStop.setText("停用该老师");
        }
    }

    /**
     * 上传到服务器
     */
    private void uploadImage(String path, int target) {
        //存储到本地临时文件
        File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.encode(path));
        // The avatar preview uses the original path, while the upload sends the encoded temporary
        // file written just above.
        if (target == TYPE_AVATAR) {
            //使用所选图片来展示头像
            ImageLoader.loadImageCropped(activity, path, mAvatar, true);
        }
        //上传临时文件
        presenter.uploadPhoto(file.getAbsolutePath(), target);
    }


    /**
     * 判断修改老师信息的权限
     */
    private boolean checkEditPermission(boolean showHint) {
        // Adding a new teacher always passes without any check.
        if (isNewTeacher()) {
            // 新建不需要验证权限
            return true;
        }

        boolean hasPermission = false;

        // A roleId equal to 2 grants permission directly; otherwise the store is consulted.
        if (roleId != null) {
            // 通过老师权限判断
            hasPermission = roleId == 2;
        }

        if (!hasPermission) {
            // 通过当前用户资格判断
            StoreInfoEntity storeInfoEntity = StoreManager.getInstance().getCurrentStore();
            if (storeInfoEntity != null) {
                // Permission is granted when getMaxCapacity is 1 (the same test as
                // isCurrentUserCharger), or when getRoomCount is 1 and getCreatedAt equals userId.
                // For example, with roleId 3, a null getMaxCapacity, getRoomCount 1 and
                // getCreatedAt equal to userId, the result is true.
                hasPermission = (storeInfoEntity.getMaxCapacity() != null && storeInfoEntity.getMaxCapacity() == 1)
                        || (storeInfoEntity.getRoomCount() != null
                        && storeInfoEntity.getRoomCount() == 1
                        && storeInfoEntity.getCreatedAt() != null
                        && storeInfoEntity.getCreatedAt().equals(userId));
            }
        }

        // The toast appears only when the caller asks for it; initData passes false.
        if (!hasPermission && showHint) {
            showLongToast("您没有权限编辑此账号信息");
        }

        return hasPermission;
    }

    /**
     * 填充表单
     */
    private void fillForm(StoreTeacher storeTeacher) {
        // A null teacher leaves the form untouched.
        if (storeTeacher == null) {
            return;
        }

        // The whole object is replaced, so any avatar or intro data stored earlier in storeTeacher
        // is replaced by the loaded values.
        this.storeTeacher = storeTeacher;

        // The same default drawable is used both while loading and on error, including when the
        // avatar is empty.
        Glide.with(context)
                .load(this.storeTeacher.getAvatar())
                .placeholder(R.mipmap.touxiang_3)
                .error(R.mipmap.touxiang_3)
                .into(mAvatar);

        mEtPhone.setText(this.storeTeacher.getMobile());
        mEtTeacherNick.setText(this.storeTeacher.getName());

        // A caste that is null or 0 leaves the identity label as it was.
        if (this.storeTeacher.getCaste() != null && this.storeTeacher.getCaste() != 0) {
            mTvTeacherIdentity.setText(StaffRoleType.getRoleName(this.storeTeacher.getCaste()));
        }
        updateStatusButton(this.storeTeacher.getStatus());

        // Each switch is checked only when its state is 1.
        mChatSwitch.setChecked(storeTeacher.getChatEnableState() == 1);
        mContactSwitch.setChecked(storeTeacher.getDefaultLinkManState() == 1);

        // With no detail, or with getDisplayStatus equal to 0, the label reads as not shown; any
        // other value reads as shown.
        if (storeTeacher.getTeacherDetail() == null || storeTeacher.getTeacherDetail().getDisplayStatus() == 0) {
            tvIntroStatus.setText("未显示");
        } else {
            tvIntroStatus.setText("已显示");
        }
    }
}
