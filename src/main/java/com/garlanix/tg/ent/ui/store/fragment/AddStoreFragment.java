/*
 * Collects a new store's details in a form and submits them through the presenter: name, phone,
 * business categories, map location, door number, intro and logo. Edits reach the shared `store`
 * bean in several ways: text-change callbacks, validateInput, applyLocation for picker results,
 * and the UploadCallback methods for the logo, which only act on callbacks whose id matches the
 * recorded upload. initData offers to restore a cached draft and requests the category list, which
 * showStoreTypes renders. A successful save clears the draft, sets `saved` and leaves the screen.
 * An unsaved, non-empty form is cached as a draft in onDestroy.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.login.UserInfo;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.enums.StoreStatusType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.CropImageActivity;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.map.LocationSelectActivity;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.store.activity.StoreWaitAuditActivity;
import com.garlanix.tg.ent.ui.store.model.StoreTypeBean;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.session.SessionManager;
import app.session.StoreManager;
import app.storage.LocalStorage;
import app.store.client.StoreTypeAdapter;
import app.store.contract.StoreListContract;
import app.store.presenter.StoreListPresenterImpl;
import app.upload.UploadCallback;
import app.upload.UploadHelper;

import java.util.ArrayList;
import java.util.List;

public class AddStoreFragment extends LazyFragment<StoreListPresenterImpl>
        implements StoreListContract.StoreListView, UploadCallback {

    @BindView(R.id.img_logo)
    ImageView imgLogo;

    @BindView(R.id.txt_logo)
    TextView txtLogo;
    @BindView(R.id.layout_logo)
    RelativeLayout layoutLogo;
    @BindView(R.id.edit_org_name)
    EditText editOrgName;
    @BindView(R.id.edit_org_phone)
    EditText mEditOrgPhone;
    @BindView(R.id.rv_store_type)
    RecyclerView rvStoreType;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.layout_location)
    LinearLayout layoutLocation;
    @BindView(R.id.edit_door_num)
    EditText editDoorNum;
    @BindView(R.id.edit_introduce)
    EditText editIntroduce;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_store_next)
    LinearLayout llStoreNext;
    @BindView(R.id.ll_store_type)
    LinearLayout llStoreType;
    @BindView(R.id.tv_add_tip)
    TextView tvAddTip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * Created lazily by showStoreTypes; while it is null, validateInput reports that no category
     * was chosen.
     */
    private StoreTypeAdapter storeTypeAdapter;

    /**
     * Request codes that onActivityResult dispatches on.
     */
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_SELECT = 1;
    private static final int REQUEST_CODE_LOCATION_SELECT = 2;
    public static final int REQUEST_CODE_IMAGE_CROP = 4;

    /**
     * Set only after a successful save; when true, onDestroy skips draft caching.
     */
    public boolean saved = false;

    //第一页：门店 位置 地址 等等信息
    private static final int pageState_store = 1;
    /**
     * Only ever assigned its initial value here, so the page check in onDestroy always passes.
     */
    private int pageState = pageState_store;
    /**
     * Built lazily once and dismissed in onDestroy.
     */
    private CommonAlertDialog draftDialog;
    /**
     * LocalStorage key for the unsaved StoreBean: written in onDestroy, read in initData, cleared
     * on draft cancel and on a successful save.
     */
    public final String DRAFT_CACHE_KEY = "STORE_DRAFT_CACHE";

    /**
     * The bean being built. bindStore replaces it with the restored draft object, so later edits
     * go into that instance.
     */
    StoreBean store = new StoreBean();
    /**
     * cameraImagePath keeps the path from captureImage until the camera result arrives, uploadId
     * identifies the current logo upload, and storeId is filled once from the save result.
     */
    private String cameraImagePath, uploadId, storeId;

    /**
     * 保存当前门店信息，VIP 进入门店列表，否则进入待审核
     */
    private void navigateAfterSave(StoreBean store) {

        // The saved store becomes the current store before navigation; vip 1 goes to the store
        // list, and any other value goes to the audit screen with the id passed as a string.
        StoreManager.getInstance().setCurrentStore(buildDbStore(store));
        if (store.getVip() == 1) {
            startActivity(RegStoreListActivity.getStartIntent(activity));
        } else {
            Intent intent = new Intent(activity, StoreWaitAuditActivity.class);
            intent.putExtra("eId", String.valueOf(store.getId()));
            intent.putExtra("name", store.getName());
            startActivity(intent);
        }
        // Finishing removes the form from the back stack on both paths.
        activity.finish();

    }

    /**
     * 展示缓存草稿弹窗
     */
    private void showDraftDialog(StoreBean store) {

        // The builder runs only on the first call, so the confirm action keeps the store passed
        // then; later calls reshow the same dialog.
        if (draftDialog == null) {
            draftDialog = DialogFactory.createBuilder(getContext())
                    .setMessage("是否继续编辑上次未上传的内容")
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        // Dropping the draft stops it being offered again, though onDestroy can
                        // cache a new one.
                        LocalStorage.getInstance().remove(DRAFT_CACHE_KEY);
                    })
                    .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                        bindStore(store);
                    }).create();
        }

        draftDialog.show();
    }

    private void loadLogo(String logoUrl) {
        ImageLoader.loadLogo(activity, logoUrl, imgLogo);
    }

    /**
     * 检查输入参数
     */
    private boolean validateInput() {

        // Checks run in form order and each passing value is written into store before the next
        // check, so a failure leaves earlier fields already updated.
        if (TextUtils.isEmpty(editOrgName.getText().toString())) {
            showLongToast("请输入门店名称");
            return false;
        }
        store.setName(editOrgName.getText().toString());

        // The phone is trimmed before the emptiness check and stored trimmed; the name is stored
        // as typed.
        String phone = StringUtils.trim(mEditOrgPhone.getText().toString());

        if (TextUtils.isEmpty(phone)) {
            showLongToast("请输入联系号码");
            return false;
        }
        store.setPhone(phone);

        // A null adapter (category list not loaded or load failed) gives the same message as
        // selecting nothing.
        if (null != storeTypeAdapter) {
            List<String> stores = new ArrayList<>();

            // Names of items flagged 1 are collected in adapter order; for example, selecting the
            // first and third items gives a two-element list in that order.
            for (StoreTypeBean data : storeTypeAdapter.getData()) {
                if (data.getIsSelected() == 1) {
                    stores.add(data.getName());
                }
            }

            if (stores.size() == 0) {
                showLongToast("经营类别不能为空");
                return false;
            } else {
                store.setShopBuzzTypeModelList(stores);
            }

            // The address has no text field; it is set only by applyLocation or a restored draft.
            if (TextUtils.isEmpty(store.getAddress())) {
                showLongToast("请选择门店地址");
                return false;
            }

            if (TextUtils.isEmpty(editDoorNum.getText().toString())) {
                showLongToast("请输入楼号-门牌号");
                return false;
            }
            store.setDoorNum(editDoorNum.getText().toString());

            if (TextUtils.isEmpty(editIntroduce.getText().toString())) {
                showLongToast("请输入简介");
                return false;
            }

            store.setIntro(editIntroduce.getText().toString());

        } else {
            showLongToast("经营类别不能为空");
            return false;
        }

        return true;
    }

    /**
     * 申请定位权限并选择门店地址
     */
    private void requestLocation() {
        // Granted opens the location picker with REQUEST_CODE_LOCATION_SELECT; denied explains why
        // and offers the app settings.
        PermissionHelper.request(getActivity(), new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                startActivityForResult(LocationSelectActivity.newIntent(context), REQUEST_CODE_LOCATION_SELECT);
            }

            @Override
            public void onDenied() {
                showLocationPermissionDialog();
            }
        }, PermissionRequester.LOCATION_PERMISSIONS);
    }

    /**
     * 检查第一分页信息是否为空
     */
    private boolean isStoreEmpty() {

        // True only when all five text fields are empty; logo, categories, coordinates and region
        // ids are not considered.
        if (TextUtils.isEmpty(store.getAddress()) &&
                TextUtils.isEmpty(store.getDoorNum()) &&
                TextUtils.isEmpty(store.getIntro()) &&
                TextUtils.isEmpty(store.getName()) &&
                TextUtils.isEmpty(store.getPhone())) {
            return true;
        }

        return false;
    }

    /**
     * 检查主营类型的信息是否为空
     * 不包括 门店名称
     */
    private boolean isStoreEmptyWithoutName() {

        // Same test without the name, used for personal stores so that a draft holding only a name
        // is not cached.
        if (TextUtils.isEmpty(store.getAddress()) &&
                TextUtils.isEmpty(store.getDoorNum()) &&
                TextUtils.isEmpty(store.getIntro()) &&
                TextUtils.isEmpty(store.getPhone())) {
            return true;
        }

        return false;
    }

    public static AddStoreFragment newInstance(Bundle args) {
        AddStoreFragment fragment = new AddStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLocationPermissionDialog() {
        new CommonAlertDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage(String.format("请选择门店所在地址需要开启%s", PermissionHelper
                        .getPermissionNames(PermissionRequester.LOCATION_PERMISSIONS)))
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> AppUtils.openAppSettings())
                .create().show();
    }

    private void chooseLogo() {
        // Item 0 takes a photo and keeps the returned path for the capture result; any other item
        // opens the picker limited to one image through the "size" extra.
        new MediaSourcePopup(getActivity())
                .setOnItemSelectedListener(position -> {
                    if (position == 0) {
                        cameraImagePath = CameraUtils.captureImage(this);
                    } else {
                        Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                        intent.putExtra("size", 1);
                        startActivityForResult(intent, REQUEST_CODE_IMAGE_SELECT);
                    }
                });
    }

    @Override
    public void showStoreTypes(boolean success, List<StoreTypeBean> storeTypeBean, String message) {
        if (success) {
            // The adapter and its click listener are made once; later successful calls only
            // replace the data.
            if (null == storeTypeAdapter) {
                storeTypeAdapter = new StoreTypeAdapter();
                storeTypeAdapter.setOnItemClickListener((view, position) -> {
                    // Toggles the flag: 1 becomes 0, and any other value becomes 1.
                    storeTypeAdapter.getItem(position).setIsSelected(storeTypeAdapter.getItem(position).getIsSelected() == 1 ? 0 : 1);
                    storeTypeAdapter.notifyItemChanged(position);
                });
            }

            storeTypeAdapter.setData(storeTypeBean);
            // A new horizontal layout manager is attached on each successful call.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvStoreType.setLayoutManager(linearLayoutManager);
            rvStoreType.setAdapter(storeTypeAdapter);
        } else {
            showLongToast(message);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_store2;
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(toolbar, R.string.title_add_store);

        int userType = SessionManager.getInstance().getUserType();
        // A personal account gets STORE_TYPE_PERSONAL and every other account gets STORE_TYPE_ORG;
        // onDestroy uses this to pick the emptiness check.
        store.setType(userType == UserInfo.ACCOUNT_PERSION ? StoreBean.STORE_TYPE_PERSONAL : StoreBean.STORE_TYPE_ORG);

        // The dialog is non-blocking, so the phone prefill below runs first; confirming later
        // calls bindStore, which overwrites the phone only when the draft has one.
        StoreBean storeCache = LocalStorage.getInstance().getObject(DRAFT_CACHE_KEY, StoreBean.class);
        if (null != storeCache) {
            showDraftDialog(storeCache);
        }

        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (null != userInfo) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                // This only fills the field; store's phone is set later by validateInput or
                // bindStore, because the phone field has no text-change callback.
                mEditOrgPhone.setText(userInfo.getPhone());
            }
        }
        presenter.getStoreTypeList();
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    // Camera and gallery results both go through cropping before upload.
                    CropImageActivity.start(this, cameraImagePath);
                }
            }
            break;
            case REQUEST_CODE_IMAGE_SELECT: {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns a list; only the first image is cropped.
                    List<ImageItem> list = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (CollectionUtils.size(list) > 0) {
                        CropImageActivity.start(this, list.get(0).imagePath);
                    }
                }
            }
            break;
            case REQUEST_CODE_LOCATION_SELECT: {
                // The location result is read whatever the resultCode. No result (back pressed),
                // missing extras or a missing location leave the store unchanged.
                if (data == null || data.getExtras() == null) {
                    return;
                }

                if (data.getExtras() == null) return;

                LocationBean location = (LocationBean) data.getExtras().get("GET_LOCATION");

                if (location == null) {
                    return;
                }

                applyLocation(location);
            }
            break;
            // 裁剪图片返回
            case 4369: {
                // The crop screen returns the path under "extra_crop_image"; an empty or missing
                // path uploads nothing.
                if (resultCode == Activity.RESULT_OK) {
                    String imagePath = "";
                    if (data != null) {
                        imagePath = data.getStringExtra("extra_crop_image");
                    }
                    if (!TextUtils.isEmpty(imagePath)) {
                        uploadImage(imagePath);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @OnTextChanged(value = R.id.edit_door_num, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterDoorNumTextChanged(CharSequence s) {
        // The door number, intro and name are mirrored on every change, so a draft cached in
        // onDestroy reflects typing without running validateInput.
        store.setDoorNum(s.toString());
    }

    @OnTextChanged(value = R.id.edit_introduce, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterIntroduceTextChanged(CharSequence s) {
        store.setIntro(s.toString());
    }

    @OnTextChanged(value = R.id.edit_org_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterOrgNameTextChanged(CharSequence s) {
        store.setName(s.toString());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on the shared UploadHelper for the fragment's attached lifetime and removed
        // in onDetach.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing the dialog here keeps it from outliving the fragment.
        if (null != draftDialog) {
            draftDialog.dismiss();
        }


        //未保存时缓存草稿；类型 2 判断是否为空时不包括门店名称
        if (!saved && pageState == pageState_store) {

            // The old draft is removed before the new one is written; store types other than the
            // two constants cache nothing.
            if (store.getType() == StoreBean.STORE_TYPE_ORG) {
                if (!isStoreEmpty()) {
                    LocalStorage.getInstance().remove(DRAFT_CACHE_KEY);
                    LocalStorage.getInstance().putObject(DRAFT_CACHE_KEY, store);
                }
            } else if (store.getType() == StoreBean.STORE_TYPE_PERSONAL) {
                if (!isStoreEmptyWithoutName()) {
                    LocalStorage.getInstance().remove(DRAFT_CACHE_KEY);
                    LocalStorage.getInstance().putObject(DRAFT_CACHE_KEY, store);
                }
            }
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    @OnClick({R.id.btn_next, R.id.layout_logo, R.id.layout_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                tryLoadData();
                break;
            case R.id.layout_location:
                requestLocation();
                break;
            case R.id.layout_logo:
                chooseLogo();
                break;
            default:
                break;
        }

        // Runs after every handled click, including the next button.
        KeyboardUtils.hideKeyboard(activity);
    }

    public void tryLoadData() {

        // Validation also fills store; the progress dialog opened next is dismissed in
        // showSaveResult.
        if (!validateInput()) return;

        showProgressDialog("正在保存数据...");

        presenter.saveStore(store);

    }

    private StoreInfoEntity buildDbStore(StoreBean store) {
        StoreInfoEntity storeInfoEntity = new StoreInfoEntity();
        // A null store yields an entity with default values. Otherwise the id, name and vip are
        // copied, along with fixed status, count and flag values.
        if (store != null) {
            storeInfoEntity.setStoreId(store.getId());
            storeInfoEntity.setStoreName(store.getName());
            storeInfoEntity.setAddress(store.getLogo());
            storeInfoEntity.setCity(store.getIntro());
            storeInfoEntity.setFloor(StoreStatusType.YET.getCode());
            storeInfoEntity.setRoomCount(3);
            storeInfoEntity.setMaxCapacity(1);
            storeInfoEntity.setCanRecruit(true);
            storeInfoEntity.setSortIndex(store.getVip());
            storeInfoEntity.setEnabled(1);
        }

        return storeInfoEntity;
    }

    public void bindStore(StoreBean storeBean) {
        // Replacing the reference also replaces the type set in initData with the draft's type.
        store = storeBean;

        ImageLoader.loadLogo(activity, storeBean.getLogo(), imgLogo);
        editOrgName.setText(storeBean.getName());

        if (!TextUtils.isEmpty(store.getAddress())) {
            txtLocation.setText(store.getAddress());
            // Uses the same colour that applyLocation gives a chosen address.
            txtLocation.setTextColor(Color.parseColor("#FF333333"));
        }

        if (!TextUtils.isEmpty(store.getPhone())) {
            mEditOrgPhone.setText(store.getPhone());
        }

        if (!TextUtils.isEmpty(store.getDoorNum())) {
            editDoorNum.setText(store.getDoorNum());
        }

        if (!TextUtils.isEmpty(store.getIntro())) {
            editIntroduce.setText(store.getIntro());
        }

        // Region names are looked up again from the ids through the presenter, overwriting names
        // stored in the draft; ids of 0 or less keep the cached names.
        if (storeBean.getProvinceId() > 0) {
            String province = presenter.getRegionName(storeBean.getProvinceId());
            store.setProvince(province);
        }

        if (storeBean.getCityId() > 0) {
            String city = presenter.getRegionName(storeBean.getCityId());
            store.setCity(city);
        }

        // Unlike the province and city ids, areaId goes through NumberUtils.toIntOrZero before the
        // positive test.
        if (NumberUtils.toIntOrZero(storeBean.getAreaId()) > 0) {
            String area = presenter.getRegionName(storeBean.getAreaId());
            store.setDistrict(area);
        }

    }

    /**
     * ****************
     * 上传图片到服务器
     * ****************
     */
    private void uploadImage(String path) {
        // When createTask returns null, nothing is shown or recorded. Otherwise the local file is
        // previewed at once and the remote logo value arrives later in onSuccess.
        UploadModel uploadModel = UploadHelper.getInstance().createTask(path);
        if (uploadModel != null) {
            loadLogo(path);
            // Kept so that callbacks from the shared helper for other uploads are ignored.
            uploadId = uploadModel.getUploadId();
            showProgressDialog("正在上传图片...");
        }
    }

    /**
     * **************
     * 设置地址坐标信息
     * **************
     */
    private void applyLocation(LocationBean location) {
        // Rejects a result with an empty address, province or city, or with either coordinate
        // exactly 0; the area may be empty.
        if (TextUtils.isEmpty(location.getAddress())
                || TextUtils.isEmpty(location.getProvince())
                || TextUtils.isEmpty(location.getCity())
                || location.getLng() == 0 || location.getLat() == 0) {
            showToast("获取位置失败，请重新选择地址");
            return;
        }
        txtLocation.setText(location.getAddress());
        txtLocation.setTextColor(Color.parseColor("#FF333333"));

        store.setAddress(location.getAddress());
        // Region ids are resolved from names. A null or non-positive province or city id leaves
        // the previous id in place, but the area id is reset to null, so for example picking a
        // spot with no area clears an earlier district id.
        Integer provinceId = presenter.getRegionId(location.getProvince());
        Integer cityId = presenter.getRegionId(location.getCity());
        Integer districtId = null;
        if (!TextUtils.isEmpty(location.getArea())) {
            districtId = presenter.getRegionId(location.getArea());
        }
        if (provinceId != null && provinceId > 0) {
            store.setProvinceId(provinceId);
        }

        // Names and coordinates are always copied, whether or not ids were found.
        store.setProvince(location.getProvince());

        if (cityId != null && cityId > 0) {
            store.setCityId(cityId);
        }

        store.setCity(location.getCity());

        if (districtId != null && districtId > 0) {
            store.setAreaId(districtId);
        } else {
            store.setAreaId(null);
        }
        store.setDistrict(location.getArea());
        store.setLon(location.getLng());
        store.setLat(location.getLat());
    }


    @Override
    public void showSaveResult(boolean success, StoreBean data, String message) {

        if (success) {
            // 清除缓存草稿
            LocalStorage.getInstance().putString(DRAFT_CACHE_KEY, null);
            saved = true;

            // storeId is filled only on the first successful save.
            if (StringUtils.isEmpty(storeId)) {
                storeId = data.getId() + "";
            }

            navigateAfterSave(data);
        } else {
            showLongToast(message);
        }

        // Runs after both outcomes, closing the dialog opened by tryLoadData.
        dismissProgressDialog();
    }

    /**
     * Progress updates are ignored; the progress dialog stays until success or failure.
     */
    @Override
    public void onProgress(String uploadId, int percent) {

    }

    @Override
    public void onFailure(String uploadId, Throwable error) {
        // Only the upload started by uploadImage closes the dialog and shows the message.
        if (StringUtils.isEqual(this.uploadId, uploadId)) {
            dismissProgressDialog();
            showLongToast("上传失败");
        }
    }

    @Override
    public void onSuccess(String uploadId, Object result) {
        if (StringUtils.isEqual(this.uploadId, uploadId)) {
            dismissProgressDialog();

            // Only a String result becomes the logo value; other result types are ignored, though
            // the dialog is still closed.
            if (null != store && result instanceof String) {
                store.setLogo((String) result);
            }
        }
    }
}
