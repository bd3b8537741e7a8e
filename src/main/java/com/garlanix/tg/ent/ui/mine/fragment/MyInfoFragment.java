/*
 * Edits the signed-in user's profile: initData asks the presenter for the profile, onMyInfo fills
 * the form, and submitInfo validates the fields and sends them all to presenter.saveMyInfo.
 * Subclasses supply the layout through getContentLayoutId. Avatar changes go camera or image
 * picker, then onActivityResult, then a temp file, then presenter.uploadHeader. onHeaderUpdated
 * records the new path in headerImgPath through loadHeaderImage. submitInfo sends that path as
 * img_url, and onUpdateResult copies it into the session user before finishing the activity with
 * RESULT_OK.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.mine.MyInfo;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.enums.Gender;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.mine.activity.SignatureActivity;

import app.session.SessionManager;
import app.ui.gallery.refresh.ImageEncoder;
import f.f.a.c.k.s.picker.YearMonthDayPicker;
import f.f.a.c.k.s.contract.MyInfoContract;
import f.f.a.c.k.s.presenter.MyInfoPresenter;
import f.f.a.c.k.s.widget.TipPopupWindow;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MyInfoFragment extends LazyFragment<MyInfoPresenter> implements MyInfoContract.View {
    /**
     * Request codes matched in onActivityResult; the camera capture started by
     * CameraUtils.captureImage has to return with code 0 to reach the camera branch.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_IMAGE = 3;
    private static final int REQUEST_SIGNATURE = 6;
    Unbinder unbinder;

    @BindView(R.id.radio_gender)
    RadioGroup radioGroupRender;
    @BindView(R.id.radio_gender_male)
    RadioButton radioGenderMale;
    @BindView(R.id.radio_gender_female)
    RadioButton radioGenderFemale;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_linkman)
    EditText editLinkman;
    @BindView(R.id.edit_linkman_phone)
    EditText editLinkmanPhone;
    @BindView(R.id.tv_ent_signature)
    TextView tvEntSignature;
    @BindView(R.id.edit_nickname)
    EditText editNickname;

    private String name = "";
    private List<ImageItem> imageItems;
    /**
     * Path returned when the camera is launched, decoded again in the REQUEST_CAMERA branch.
     */
    private String cameraImagePath;
    private String imgUrl = "";
    private boolean pendingRefresh = false;

    /**
     * Kept in a field so the delayed task in fillInfo can dismiss the popup three seconds later.
     */
    private TipPopupWindow highlighter;

    /**
     * Records the path as the one submitInfo sends, then shows its thumbnail; fillInfo passes the
     * stored URL and onHeaderUpdated a new one, so the last call decides img_url.
     */
    private void loadHeaderImage(String path) {
        headerImgPath=path;
        ImageLoader.loadAvatarSource(context, ImageLoader.getDefaultThumbnail(path), imgHeader, true);
    }

    /**
     * Starts empty, so a submit before fillInfo or an upload sends an empty img_url.
     */
    private String headerImgPath="";

    /**
     * 生日
     */
    private void showBirthdayPicker() {
        // The chosen value replaces the birthday text as the picker formats it, and submitInfo
        // sends that text unchanged.
        YearMonthDayPicker picker = new YearMonthDayPicker();
        picker.show(activity, rootView, "请选择出生年月");
        picker.setListener(time -> tvBirthday.setText(time));
    }

    /**
     * 头像
     */
    private void showPhotoPicker() {
        MediaSourcePopup popup = new MediaSourcePopup(getActivity());
        // type 0 captures with the camera; any other value opens image selection limited to one
        // image by the size extra.
        popup.setOnItemSelectedListener(type -> {
            if(type == 0) {//拍照
                cameraImagePath = CameraUtils.captureImage( MyInfoFragment.this);
            } else {//相册
                Intent intent = ImageSelectActivity.createIntent(activity);
                intent.putExtra("size", 1);
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
    }

    /**
     * The message is toasted in both cases; only on success is the session user's image set to
     * headerImgPath and the activity finished.
     */
    @Override
    public void onUpdateResult(boolean success, String msgResult) {
            showLongToast(msgResult);
            if (!success) {
                return;
            }
            SessionManager.getInstance().getLoginInfo().getUserInfo().setImg_url(headerImgPath);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
    }


    /**
     * The keyboard is hidden first for every bound click; the gender and name cases only call
     * setEnabled(true) and change neither checked state nor text.
     */
    @OnClick({R.id.radio_gender_male, R.id.radio_gender_female, R.id.tv_birthday, R.id.edit_name,R.id.layout_header,R.id.ll_ent_signature})
    public void onViewClicked(View view) {
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.radio_gender_male:
                radioGenderMale.setEnabled(true);
                break;
            case R.id.radio_gender_female:
                radioGenderFemale.setEnabled(true);
                break;
            case R.id.tv_birthday:
                showBirthdayPicker();
                break;
            case R.id.edit_name:
                editName.setEnabled(true);
                break;
            case R.id.layout_header:
                showPhotoPicker();
            break;
            case R.id.ll_ent_signature:
                // The current signature is passed in for editing; the edited text comes back under
                // the signature extra in onActivityResult.
                startActivityForResult(SignatureActivity.createIntent(activity,tvEntSignature.getText().toString(),"个性签名"),REQUEST_SIGNATURE);
            break;
                default:
                    break;
        }
    }

    /**
     * The returned layout must contain every view bound above, because each binding is required.
     */
    public abstract int getContentLayoutId();

    /**
     * Reads all fields first, then checks name, nickname, linkman, linkman_phone presence and
     * linkman_phone format in that order; the first failure toasts and returns, so one message
     * shows per attempt, and birthday, gender and signature are not checked.
     */
    public void submitInfo() {
        int id = radioGroupRender.getCheckedRadioButtonId();
        // Needs a checked radio button; fillInfo always checks one, defaulting to male.
        RadioButton rbu = (RadioButton) getView().findViewById(id);
        name = editName.getText().toString();
        String str_gender = rbu.getText().toString();
        String str_birthday = tvBirthday.getText().toString();
        String linkman = editLinkman.getText().toString();
        String linkman_phone = editLinkmanPhone.getText().toString();
        String str_imName=  UiUtils.getTrimmedText(editNickname);
        String str_signature = tvEntSignature.getText().toString();

        if (StringUtils.isEmpty(name)) {
            showLongToast("姓名不能为空");
            return;
        }

        if (StringUtils.isEmpty(str_imName)){
            showLongToast("昵称不能为空");
            return;
        }

        if (StringUtils.isEmpty(linkman)) {
            showLongToast("紧急联系人不能为空");
            return;
        }

        if (StringUtils.isEmpty(linkman_phone)) {
            showLongToast("紧急联系电话不能为空");
            return;
        }

        if (!StringUtils.isValidPhone(linkman_phone)) {
            showLongToast("请输入11位手机号码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("img_url", headerImgPath);
        // The checked button's label is turned into a code by Gender.getCode, so the labels must
        // be ones Gender recognizes.
        params.put("gender", Gender.getCode(str_gender));
        params.put("birthday", str_birthday);
        params.put("linkman", linkman);
        params.put("linkman_phone", linkman_phone);
        params.put("imNickName",str_imName);
        params.put("personal_Signature",str_signature);
        presenter.saveMyInfo(params);

    }

    @Override
    public void onHeaderUpdated(String imgUrl) {
        loadHeaderImage(imgUrl);
    }

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    protected void initData() {
        // Only requests the profile; the form is filled when onMyInfo reports success.
        presenter.getMyInfo();
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The photo is decoded and re-saved to a temp file, Glide loads that file as a bitmap,
            // and the upload starts in onResourceReady, so it waits until the file decodes; any
            // non-OK result does nothing.
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    showProgressDialog("");
                    final File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.decodeBitmap(cameraImagePath));
                    Glide.with(activity)
                            .asBitmap()
                            .load(file.getAbsoluteFile())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull @org.jetbrains.annotations.NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                    presenter.uploadHeader(file.getAbsolutePath());
                                }
                            });
                }
                break;
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected item is used, matching the size of 1 requested in
                    // showPhotoPicker; a null or empty list skips the upload and shows no
                    // progress.
                    imageItems = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (imageItems != null && imageItems.size() > 0) {
                        showProgressDialog("");
                        // Unlike the camera branch, the upload starts at once without a Glide
                        // load.
                        File file = CameraUtils.saveBitmapToTempFile(ImageEncoder.decodeBitmap(imageItems.get(0).imagePath));
                        presenter.uploadHeader(file.getAbsolutePath());
                    }
                }
                break;
            case REQUEST_SIGNATURE:
                if(resultCode == Activity.RESULT_OK)
                {
                    // Updates only the text view; the new signature reaches the server when
                    // submitInfo runs.
                    tvEntSignature.setText(data.getStringExtra("signature"));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh && presenter != null) {
            pendingRefresh = false;
            presenter.getMyInfo();
        }
    }

    /**
     * On failure the form keeps what it showed and only a server_busy toast appears.
     */
    @Override
    public void onMyInfo(boolean success, MyInfo info) {
        if (success) {
            fillInfo(info);
        } else {
            showToast(getString(R.string.server_busy));
        }
    }

    /**
     * Gender: a code equal to Gender.MALE.covert2Code() checks male, any other non-null code
     * checks female, and null checks male.
     */
    private void fillInfo(final MyInfo info) {
        imgUrl = info.getImgUrl();
        if (info.getGender() != null) {
            if (info.getGender().intValue() == Gender.MALE.covert2Code()) {
                radioGenderMale.setChecked(true);
            } else {
                radioGenderFemale.setChecked(true);
            }
        } else {
            radioGenderMale.setChecked(true);
        }
        // Also sets headerImgPath to the stored URL, so a save without a new upload resends the
        // current avatar.
        loadHeaderImage(info.getImgUrl());
        editName.setText(info.getName() == null ? "" : info.getName());
        // Formatted to year and month only (yyyy-MM); a null birthday leaves the previous text.
        if (info.getBirthday() != null) {
            String birthday = DateTimeUtils.formatTime(info.getBirthday(), "yyyy-MM");
            tvBirthday.setText(birthday);
        }
        editLinkman.setText(info.getLinkman() == null ? "" : info.getLinkman());
        editLinkmanPhone.setText(info.getLinkmanPhone() == null ? "" : info.getLinkmanPhone());

        editNickname.setText(info.getImNickName() == null ? "" : info.getImNickName());
        tvEntSignature.setText(info.getUserSignature()== null ? "" : info.getUserSignature());

        // A nickname that is null, empty or starts with the prefix 用户_ shows a tip popup anchored
        // at editName.
        if (info.getImNickName() == null || info.getImNickName().startsWith("用户_")||info.getImNickName().equals("")){
             //用于提示修改昵称
            highlighter=new TipPopupWindow(activity);
            highlighter.show(editName);
            // After 3000 ms the popup is dismissed on the UI thread; the activity null check skips
            // this when the fragment no longer has an activity.
            new Handler().postDelayed(() -> {
                if (activity != null) {

                    activity.runOnUiThread(() -> {
                        if (highlighter != null) {
                            highlighter.dismiss();
                        }
                    });
                }
            }, 3000);
        }

    }
}
