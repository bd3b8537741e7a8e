/*
 * Lets a merchant edit a store's profile: it loads the store for the "eId" argument through the
 * presenter, fills the form, and requests two certificate photo sets (operations 8 and 6) to mark
 * whether site and estate pictures exist. Edits accumulate in the shared storeBean: the location
 * comes back from a map picker, the logo from camera or gallery through an upload task, and the
 * certificate screens report changes as EventBus UpdateEvents. Saving validates the form, copies
 * it into storeBean and sends it with presenter.updateStore. When AgentInfoCache holds the store
 * id, the store counts as locked and most edits open a limit dialog instead.
 */
package com.garlanix.tg.ent.ui.store.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.upload.model.UploadModel;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.CameraUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.LimitDialog;
import com.garlanix.tg.ent.common.widget.popup.MediaSourcePopup;
import com.garlanix.tg.ent.enums.AuthStatusType;
import com.garlanix.tg.ent.enums.StoreStatusType;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.file.model.ImageItem;
import com.garlanix.tg.ent.ui.image.activity.CropImageActivity;
import com.garlanix.tg.ent.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.ent.ui.map.LocationSelectActivity;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.mine.activity.ShopPreviewActivity;
import com.garlanix.tg.ent.ui.store.activity.UpdateAuthActivity;
import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;
import com.garlanix.tg.ent.ui.store.model.CertificatePhoto;
import com.garlanix.tg.ent.ui.store.model.StoreTypeBean;
import com.garlanix.tg.ent.ui.store.model.UpdateEvent;

import app.session.AgentInfoCache;
import app.session.StoreManager;
import app.store.client.StoreTypeAdapter;
import app.upload.UploadCallback;
import app.upload.UploadHelper;
import f.f.a.c.k.s.contract.StoreContract;
import f.f.a.c.k.s.presenter.StorePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc:编辑门店详情
 *
 * @className EditStoreFragment
 */
public class EditStoreFragment extends LazyFragment<StorePresenter> implements StoreContract.View, UploadCallback {

    /**
     * Serves two roles: it is a request-code constant and also the pendingImageType marker for a
     * logo pick. It is the only image type that requestImage and uploadImages act on.
     */
    public static final int REQUEST_CROP = 4;
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_LOCATION = 2;
    /**
     * Shares the value 1 with REQUEST_GALLERY, so the result of ImageSelectActivity started with
     * this code is handled by the REQUEST_GALLERY branch of onActivityResult.
     */
    private static final int REQUEST_IMAGE_LIST = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * 门店logo
     */
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    /**
     * 名称
     */
    @BindView(R.id.edit_org_name)
    EditText mEditOrgName;
    /**
     * 联系电话
     */
    @BindView(R.id.edit_org_phone)
    EditText mEditOrgPhone;
    /**
     * 门店位置
     */
    @BindView(R.id.txt_location)
    TextView mTxtLocation;
    /**
     * 门牌号
     */
    @BindView(R.id.edit_door_num)
    EditText mEditDoorNum;
    /**
     * 门店简介
     */
    @BindView(R.id.edit_introduce)
    EditText mEditIntroduce;
    /**
     * 经营场地图片录入
     */
    @BindView(R.id.txt_site_pic)
    TextView mTvSitePic;
    @BindView(R.id.img_health)
    ImageView mImgHealth;
    @BindView(R.id.txt_health)
    TextView mTxtHealth;
    @BindView(R.id.img_edu)
    ImageView mImgEdu;
    @BindView(R.id.txt_edu)
    TextView mTxtEdu;
    /**
     * 房产证/租赁合同
     */
    @BindView(R.id.txt_estate_pic)
    TextView mTvEstatePic;
    @BindView(R.id.rv_store_type)
    RecyclerView rvStoreType;
    @BindView(R.id.layout_logo)
    RelativeLayout layoutLogo;

    /**
     * Working copy of the store: set by showStore and changed in place by applyLocation,
     * checkInput, upload success and UpdateEvents before being passed to updateStore. It stays
     * null until the first successful load, which several handlers check for.
     */
    private StoreBean storeBean;
    /**
     * Store id from the "eId" fragment argument, used for the first load, retries and the
     * certificate screens.
     */
    private String storeId;
    /**
     * Output path returned by CameraUtils.captureImage, read back when the camera result arrives.
     */
    private String cameraImagePath;
    /**
     * Image purpose remembered across the picker round trip; only REQUEST_CROP is ever stored
     * here.
     */
    private int pendingImageType;
    /**
     * Id of the latest logo upload task; upload callbacks carrying any other task id are ignored.
     */
    private String uploadId;

    /**
     * Created once on the first showStore call, so later reloads keep the same click listener.
     */
    private StoreTypeAdapter storeTypeAdapter;
    /**
     * 为true时，点击门牌号需先确认才可编辑
     */
    private boolean doorNumEditable = true;

    /**
     * The bundle must carry the store id under "eId", which initData reads.
     */
    public static EditStoreFragment newInstance(Bundle args) {
        EditStoreFragment fragment = new EditStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the form from a loaded store and keeps it as storeBean; a null store leaves everything
     * as it was.
     */
    private void showStore(StoreBean store) {
        if (store == null) {
            return;
        }
        this.storeBean = store;
        ImageLoader.loadLogo(activity, store.getLogo(), mImgLogo);
        mEditOrgName.setText(store.getName());

        // When locked, the three text fields lose focus in both modes, so taps only reach
        // onViewClicked, which shows the limit dialog.
        if (!isStoreLocked()) {
            mEditOrgName.setFocusable(true);
            mEditDoorNum.setFocusable(true);
            mEditIntroduce.setFocusable(true);
        } else {
            mEditOrgName.setFocusable(false);
            mEditOrgName.setFocusableInTouchMode(false);
            mEditDoorNum.setFocusable(false);
            mEditDoorNum.setFocusableInTouchMode(false);
            mEditIntroduce.setFocusable(false);
            mEditIntroduce.setFocusableInTouchMode(false);
        }

        if (!TextUtils.isEmpty(store.getAddress())) {
            mTxtLocation.setText(store.getAddress());
            mTxtLocation.setTextColor(Color.parseColor("#FF333333"));
        }
        if (!TextUtils.isEmpty(store.getDoorNum())) {
            mEditDoorNum.setText(store.getDoorNum());
        }
        if (!TextUtils.isEmpty(store.getIntro())) {
            mEditIntroduce.setText(store.getIntro());
        }
        // Region names are looked up from their ids so the bean carries names beside the ids; a
        // non-positive id leaves that name unchanged. The area id goes through
        // NumberUtils.toIntOrZero, so an unparsable value counts as 0 and is skipped.
        if (store.getProvinceId() > 0) {
            String provinceName = presenter.getRegionName(store.getProvinceId());
            storeBean.setProvince(provinceName);
        }
        if (store.getCityId() > 0) {
            String cityName = presenter.getRegionName(store.getCityId());
            storeBean.setCity(cityName);
        }
        if (NumberUtils.toIntOrZero(store.getAreaId()) > 0) {
            String countyName = presenter.getRegionName(store.getAreaId());
            storeBean.setDistrict(countyName);
        }
        if (!TextUtils.isEmpty(store.getPhone())) {
            mEditOrgPhone.setText(store.getPhone());
        }
        //请求实景图页面数据
        presenter.getCertificateAuthInfo(this.storeBean.getId() + "", 8);
        //请求房产证/租赁合同数据
        presenter.getCertificateAuthInfo(this.storeBean.getId() + "", 6);
        // The two certificate requests above answer later in onCertificateAuthInfo; the health and
        // education labels are set now from the loaded bean.
        updateAuthStatus(this.storeBean.getHealthAuth(), this.storeBean.getEducationAuth());
        if (storeTypeAdapter == null) {
            storeTypeAdapter = new StoreTypeAdapter();
            // Tapping a type flips its isSelected flag between 1 and 0; checkInput later collects
            // the names of the items flagged 1.
            storeTypeAdapter.setOnItemClickListener((view, position) -> {
                storeTypeAdapter.getItem(position).setIsSelected(storeTypeAdapter.getItem(position).getIsSelected() == 1 ? 0 : 1);
                storeTypeAdapter.notifyItemChanged(position);
            });
        }
        // The adapter gets the bean's type list on every load, and a new horizontal layout manager
        // is attached each time.
        storeTypeAdapter.setData(this.storeBean.getShopBuzzTypeVoList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStoreType.setLayoutManager(layoutManager);
        rvStoreType.setAdapter(storeTypeAdapter);
    }

    /**
     * Operation 1 retries the store load, and 6 or 8 retries that certificate request. Cancel
     * closes the whole activity, and the dialog cannot be dismissed any other way.
     */
    private void showRetryDialog(final int operation) {
        final CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setMessage("获取数据失败，是否重试");
        builder.setNegativeButton("取消", (dialog, which) -> activity.finish()).setPositiveButton("确定", (dialog, which) -> {
            if (operation == 1) {
                presenter.getStoreInfo(storeId);
            } else if (operation == 6 || operation == 8) {
                presenter.getCertificateAuthInfo(String.valueOf(storeId), operation);
            }
        }).setCancelable(false).create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_store2;
    }

    @Override
    protected void initViews() {
        // Injects the presenter, which initData uses right after.
        createComponent()
                .inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarWithResId(mToolbar, R.string.title_edit_store);
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // Read before the first load; getString gives null if the key is absent.
        storeId = bundle.getString("eId");
        presenter.getStoreInfo(storeId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATION:
                // There is no resultCode check here: any result with extras is passed to
                // applyLocation, which ignores a null bean.
                if (data != null && data.getExtras() != null) {
                    LocationBean bean = (LocationBean) data.getExtras().get("GET_LOCATION");
                    applyLocation(bean);
                }
                break;
            case REQUEST_GALLERY:
                // Cancelled picks are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    // Each selected ImageItem adds its imagePath. The list is then routed by
                    // pendingImageType, so for the logo only the first path is uploaded.
                    final List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG");
                    if (images != null && images.size() > 0) {
                        List<String> imagePaths = new ArrayList<>();
                        for (ImageItem item : images) {
                            imagePaths.add(item.imagePath);
                        }
                        uploadImages(pendingImageType, imagePaths);
                    }
                }
                break;
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // A logo photo goes to CropImageActivity first and its cropped path comes back
                    // through the branch below; other image types would upload the raw capture
                    // directly.
                    if (pendingImageType == REQUEST_CROP) {
                        CropImageActivity.start(this, cameraImagePath);
                    } else {
                        List<String> imagePaths = new ArrayList<>();
                        imagePaths.add(cameraImagePath);
                        uploadImages(pendingImageType, imagePaths);
                    }
                }
                break;

            // Reads the cropped file path from the "extra_crop_image" extra; an empty or absent
            // path uploads nothing.
            case 4369: {
                if (resultCode == Activity.RESULT_OK) {
                    String cropPath = "";
                    if (data != null) {
                        cropPath = data.getStringExtra("extra_crop_image");
                    }
                    if (!TextUtils.isEmpty(cropPath)) {
                        List<String> imagePaths = new ArrayList<>();
                        imagePaths.add(cropPath);
                        uploadImages(pendingImageType, imagePaths);
                    }
                }
                break;
            }

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // There is one shared UploadHelper instance, so registration spans onAttach to onDetach
        // and the callbacks filter by uploadId.
        UploadHelper.getInstance().addListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so UpdateEvents from the certificate screens
        // arrive while those screens are open; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UploadHelper.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Saving is blocked for a locked store; otherwise the keyboard is hidden before validation
        // may show toasts.
        if (item.getItemId() == R.id.action_finished) {
            if (isStoreLocked()) {
                showLimitDialog();
            } else {
                KeyboardUtils.hideKeyboard(activity);
                tryLoadData();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each certificate row opens UpdateAuthActivity with the code that eventMessage later receives
     * back: 4 health, 2 education, 6 estate documents, 8 site pictures. Logo, door number,
     * location, name and intro taps check the lock first.
     */
    @OnClick({R.id.edit_door_num, R.id.layout_site_pic, R.id.layout_health, R.id.layout_edu, R.id.layout_logo, R.id.edit_org_name, R.id.edit_introduce,
            R.id.layout_estate_pic, R.id.layout_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_logo:
                if (!isStoreLocked()) {
                    requestImage(REQUEST_CROP);
                } else {
                    showLimitDialog();
                }
                break;
            case R.id.layout_health:
                UpdateAuthActivity.start(getActivity(), String.valueOf(storeId), 4);
                break;
            case R.id.layout_edu:
                UpdateAuthActivity.start(getActivity(), String.valueOf(storeId), 2);
                break;
            case R.id.layout_estate_pic:
                UpdateAuthActivity.start(getActivity(), String.valueOf(storeId), 6);
                break;
            case R.id.layout_site_pic:
                UpdateAuthActivity.start(getActivity(), String.valueOf(storeId), 8);
                break;
            case R.id.edit_door_num:
                // Ignored until the store has loaded.
                if (storeBean == null) {
                    break;
                }
                if (isStoreLocked()) {
                    showLimitDialog();
                } else {
                    // For a store whose status is not SUCCESS the field unlocks at once. For an
                    // approved store the user must confirm first, since the dialog warns of
                    // re-review. Either way doorNumEditable becomes false, so later taps do
                    // nothing extra.
                    if (doorNumEditable) {
                        if (!isStatusSuccess(storeBean.getStatus())) {
                            doorNumEditable = false;
                            KeyboardUtils.showKeyboard(getActivity());
                            mEditDoorNum.setFocusable(true);
                            mEditDoorNum.setFocusableInTouchMode(true);
                            mEditDoorNum.requestFocus();
                        } else {
                            new CommonAlertDialog.Builder(context).setTitle("提示")
                                    .setMessage("修改门店地址后，门店需要重新审核，请确认是否进行修改")
                                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                    .setPositiveButton("确认", (dialog, which) -> {
                                        doorNumEditable = false;
                                        KeyboardUtils.showKeyboard(getActivity());
                                        mEditDoorNum.setFocusable(true);
                                        mEditDoorNum.setFocusableInTouchMode(true);
                                        mEditDoorNum.requestFocus();
                                        dialog.dismiss();
                                    })
                                    .create()
                                    .show();
                        }
                    }
                }
                break;
            case R.id.layout_location:
                if (storeBean == null) {
                    break;
                }
                if (!isStoreLocked()) {
                    // Same rule as for the door number: an approved store must confirm, because an
                    // address change sends it back for review.
                    if (!isStatusSuccess(storeBean.getStatus())) {
                        startActivityForResult(LocationSelectActivity.newIntent(context), REQUEST_LOCATION);
                    } else {
                        new CommonAlertDialog.Builder(context).setTitle("提示")
                                .setMessage("修改门店地址后，门店需要重新审核，请确认是否进行修改")
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                .setPositiveButton("确认", (dialog, which) -> {
                                    dialog.dismiss();
                                    startActivityForResult(LocationSelectActivity.newIntent(context), REQUEST_LOCATION);
                                })
                                .create()
                                .show();
                    }
                } else {
                    showLimitDialog();
                }
                break;
            // These fields are focusable only when unlocked, so here the tap only needs to explain
            // the lock.
            case R.id.edit_introduce:
            case R.id.edit_org_name:
                if (isStoreLocked()) {
                    showLimitDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * checkInput writes each valid field into storeBean as it goes, so a later failed check still
     * leaves earlier fields updated. The reply comes through onStoreUpdated, which handles the
     * progress dialog.
     */
    public void tryLoadData() {
        if (!checkInput()) {
            return;
        }
        showProgressDialog("正在保存数据...");
        try {
            presenter.updateStore(storeBean);
        } catch (final Exception e) {
            // Exceptions thrown synchronously by updateStore are only logged.
            Log.e("", "addOrUpdateStore: ", e);
        }
    }

    public void showLimitDialog() {
        // The dialog receives the AgentInfoCache entry for this store id, the same key that
        // isStoreLocked checks.
        new LimitDialog(getContext(), AgentInfoCache.getInstance().get(storeBean.getId() + "")).show();
    }

    /**
     * Both buttons finish the activity. Preview first opens ShopPreviewActivity with a URL built
     * from the store id and code; for example eId 12 and eCode A1 append
     * ent/getEntInfo?eId=12&eCode=A1&preview=1 to the configured base.
     */
    private void showSaveSuccessDialog(final StoreBean data) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setCancelable(false).setTitle("保存成功").setMessage("点击预览门店，可查看修改后显示效果。").setNegativeButton("确定", (dialog, which) -> activity.finish())
                .setPositiveButton("预览门店", (dialog, which) -> {
                    String url = AppConfig.SHOP_PREVIEW_URL + "ent/getEntInfo?eId=" + data.getId() + "&" + "eCode=" + data.getEcode() + "&preview=1";
                    ShopPreviewActivity.start(activity, "门店信息", url, 1, storeId, data.getLogo(), data.getIntro(), data.getStatus(), data.getEcode(), data.getName());
                    activity.finish();

                }).create().show();
    }

    /**
     * The type mirrors the codes passed to UpdateAuthActivity. Types 2 and 4 reset the education
     * or health status to UNAUTH and refresh both labels. Types 8 and 6 replace the site or estate
     * label text with the event content.
     */
    @Subscribe
    public void eventMessage(UpdateEvent updateEvent) {
        if (updateEvent.type == 2) {
            storeBean.setEducationAuth(AuthStatusType.UNAUTH.getCode());
            updateAuthStatus(storeBean.getHealthAuth(), storeBean.getEducationAuth());
        } else if (updateEvent.type == 4) {
            storeBean.setHealthAuth(AuthStatusType.UNAUTH.getCode());
            updateAuthStatus(storeBean.getHealthAuth(), storeBean.getEducationAuth());
        } else if (updateEvent.type == 8) {
            // checkInput tests these labels for the "已录入" prefix, so the event content decides
            // whether a save may pass.
            mTvSitePic.setText(updateEvent.content);
            mTvSitePic.setTextColor(getActivity().getResources().getColor(R.color.update_auth));
        } else if (updateEvent.type == 6) {
            mTvEstatePic.setText(updateEvent.content);
            mTvEstatePic.setTextColor(getActivity().getResources().getColor(R.color.update_auth));
        }
    }

    @Override
    public void onStoreInfo(boolean success, StoreBean data) {
        if (success) {
            showStore(data);
        } else {
            showRetryDialog(1);
        }
    }

    @Override
    public void onStoreUpdated(final boolean success, final StoreBean data, final String msg) {
        showLongToast(msg);
        if (success) {
            // The saved store becomes StoreManager's current store before the success dialog. On
            // failure only the progress dialog closes, leaving the form open for another try.
            StoreManager.getInstance().setCurrentStore(toEntity(data));
            showSaveSuccessDialog(data);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onCertificateAuthInfo(boolean success, int operation, CertificateAuthInfo data) {
        if (success) {
            if (data != null) {
                List<CertificatePhoto> siteBeans = null;
                if (operation == 8) {
                    siteBeans = (data.getCertificateAlbum() == null) ? null : data.getCertificateAlbum().getPhotoList();
                } else {
                    siteBeans = data.getPhotoList();
                }

                int i = 0;
                if (!CollectionUtils.isEmpty(siteBeans)) {
                    for (CertificatePhoto bean : siteBeans) {
                        if (StringUtils.isBlank(bean.getImageUrl())) {
                            continue;
                        }
                        i++;
                    }
                }
                if (i > 0) {
                    if (operation == 8) {
                        mTvSitePic.setText("已录入");
                        mTvSitePic.setTextColor(getActivity().getResources().getColor(R.color.update_auth));
                    } else if (operation == 6) {
                        mTvEstatePic.setText("已录入");
                        mTvEstatePic.setTextColor(getActivity().getResources().getColor(R.color.update_auth));
                    }
                }
            }
        } else {
            // Failure retries the same operation through the dialog.
            showRetryDialog(operation);
        }
    }

    /**
     * Updates StoreManager's current entity in place when one exists, otherwise starts a fresh
     * one; a null data returns it untouched. enabled is set to 1 on every save.
     */
    private StoreInfoEntity toEntity(final StoreBean data) {
        StoreInfoEntity storeInfo;
        if (StoreManager.getInstance()
                .getCurrentStore() != null) {
            storeInfo = StoreManager.getInstance()
                    .getCurrentStore();
        } else {
            storeInfo = new StoreInfoEntity();
        }
        if (data != null) {
            storeInfo.setStoreId(data.getId());
            storeInfo.setStoreName(data.getName());
            storeInfo.setAddress(data.getLogo());
            storeInfo.setCity(data.getIntro());
            storeInfo.setEnabled(1);
        }
        return storeInfo;
    }

    /**
     * createTask may return null; then no id is recorded and no progress dialog shows.
     */
    private void uploadImage(String imagePath) {
        UploadModel model = UploadHelper.getInstance()
                .createTask(imagePath);
        if (model != null) {
            uploadId = model.getUploadId();
            showProgressDialog("正在上传图片...");
        }
    }

    /**
     * A null status leaves its row untouched, as does a code that matches none of the four
     * branches. AUTHED and REAUTH both show the AUTHED label and the check icon; EMPTY and UNPASS
     * change only the text and keep the current color.
     */
    private void updateAuthStatus(Integer healthAuth, Integer educationAuth) {
        if (healthAuth != null) {
            if (healthAuth == AuthStatusType.EMPTY.getCode()) {
                mTxtHealth.setText(AuthStatusType.EMPTY.getType());
            } else if (healthAuth == AuthStatusType.UNAUTH.getCode()) {
                mTxtHealth.setText(AuthStatusType.UNAUTH.getType());
                mTxtHealth.setTextColor(ResourceUtils.getColor(R.color.text_policy));
            } else if ((healthAuth == AuthStatusType.AUTHED.getCode()) || (healthAuth == AuthStatusType.REAUTH.getCode())) {
                mImgHealth.setImageResource(R.mipmap.icon_certificate_true);
                mTxtHealth.setText(AuthStatusType.AUTHED.getType());
                mTxtHealth.setTextColor(ResourceUtils.getColor(R.color.text_policy));
            } else if (healthAuth == AuthStatusType.UNPASS.getCode()) {
                mTxtHealth.setText(AuthStatusType.UNPASS.getType());
            }
        }

        if (educationAuth != null) {
            if (educationAuth == AuthStatusType.EMPTY.getCode()) {
                mTxtEdu.setText(AuthStatusType.EMPTY.getType());
            } else if (educationAuth == AuthStatusType.UNAUTH.getCode()) {
                mTxtEdu.setText(AuthStatusType.UNAUTH.getType());
                mTxtEdu.setTextColor(ResourceUtils.getColor(R.color.text_policy));
            } else if (educationAuth == AuthStatusType.AUTHED.getCode() || educationAuth == AuthStatusType.REAUTH.getCode()) {
                mImgEdu.setImageResource(R.mipmap.icon_certificate_true);
                mTxtEdu.setText(AuthStatusType.AUTHED.getType());
                mTxtEdu.setTextColor(ResourceUtils.getColor(R.color.text_policy));
            } else if (educationAuth == AuthStatusType.UNPASS.getCode()) {
                mTxtEdu.setText(AuthStatusType.UNPASS.getType());
            }
        }

    }

    /**
     * Only REQUEST_CROP records a pending type and opens the source chooser for one image; other
     * values do nothing.
     */
    private void requestImage(int imageType) {
        switch (imageType) {
            case REQUEST_CROP:
                pendingImageType = imageType;
                selectImage(1);
                break;
            default:
                break;
        }
    }

    private void selectImage(int selectCount) {
        final MediaSourcePopup popup = new MediaSourcePopup(getActivity());
        // Position 0 captures with the camera and keeps the output path for onActivityResult; any
        // other position opens the gallery picker limited to selectCount images.
        popup.setOnItemSelectedListener(position -> {
            if (position == 0) {
                // 拍照
                cameraImagePath = CameraUtils.captureImage(this);
            } else {
                // 从相册选取
                Intent intent = new Intent(getActivity(), ImageSelectActivity.class);
                intent.putExtra("size", selectCount);
                startActivityForResult(intent, REQUEST_IMAGE_LIST);
            }
        });
    }

    /**
     * Checks run in form order and stop at the first failure with a toast: name, phone, at least
     * one selected type, address, door number, intro, then both certificate labels. Name, phone,
     * door number and intro are trimmed before being stored.
     */
    private boolean checkInput() {
        if (storeBean == null) {
            return false;
        }
        String orgName = StringUtils.trim(mEditOrgName.getText()
                .toString());
        if (TextUtils.isEmpty(orgName)) {
            showLongToast("请输入门店名称");
            return false;
        }
        storeBean.setName(orgName);

        String phone = StringUtils.trim(mEditOrgPhone.getText()
                .toString());
        if (TextUtils.isEmpty(phone)) {
            showLongToast("请输入联系号码");
            return false;
        }
        storeBean.setPhone(phone);

        // The adapter exists only after showStore has run, so this also rejects a save before any
        // load.
        if (storeTypeAdapter == null) {
            showLongToast("经营类别不能为空");
            return false;
        }

        List<String> strings = new ArrayList<>();
        List<StoreTypeBean> list = storeTypeAdapter.getData();
        for (StoreTypeBean bean : list) {
            if (bean.getIsSelected() == 1) {
                strings.add(bean.getName());
            }
        }
        if (strings.size() == 0) {
            showLongToast("经营类别不能为空");
            return false;
        }

        storeBean.setShopBuzzTypeModelList(strings);

        // The address comes from storeBean rather than a text field, because only the loaded store
        // or applyLocation sets it.
        if (TextUtils.isEmpty(storeBean.getAddress())) {
            showLongToast("请选择门店地址");
            return false;
        }

        String doorNum = StringUtils.trim(mEditDoorNum.getText()
                .toString());
        if (TextUtils.isEmpty(doorNum)) {
            showLongToast("请输入楼号-门牌号");
            return false;
        }
        storeBean.setDoorNum(doorNum);

        if (TextUtils.isEmpty(mEditIntroduce.getText().toString())) {
            showLongToast("请输入简介");
            return false;
        }
        storeBean.setIntro(mEditIntroduce.getText().toString());

        String intro = StringUtils.trim(mEditIntroduce.getText()
                .toString());
        storeBean.setIntro(intro);

        // The picture checks read label text set by onCertificateAuthInfo or eventMessage, not any
        // stored photo data.
        if (!mTvSitePic.getText().toString().startsWith("已录入")) {
            showLongToast("请选择场地图片");
            return false;
        }

        if (!mTvEstatePic.getText().toString().startsWith("已录入")) {
            showLongToast("请上传房产证/租赁合同");
            return false;
        }

        return true;
    }

    /**
     * A store that is not loaded counts as unlocked; the cache key is the store id as a string.
     */
    private boolean isStoreLocked() {
        if (storeBean == null) {
            return false;
        }
        return AgentInfoCache.getInstance()
                .containsKey(storeBean.getId() + "");
    }

    /**
     * A null status counts as not approved, so address edits skip the confirmation.
     */
    private boolean isStatusSuccess(Integer status) {
        return status != null && status == StoreStatusType.SUCCESS.getCode();
    }

    /**
     * Rejects a result that lacks an address, province or city, or has a longitude or latitude of
     * exactly 0, and keeps the old location.
     */
    private void applyLocation(LocationBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getAddress()) || TextUtils.isEmpty(bean.getProvince()) || TextUtils.isEmpty(bean.getCity()) || (bean.getLng() == 0) || (bean.getLat() == 0)) {
            showToast("获取位置失败，请重新选择地址");
            return;
        }
        mTxtLocation.setText(bean.getAddress());
        mTxtLocation.setTextColor(Color.parseColor("#FF333333"));
        storeBean.setAddress(bean.getAddress() + "");
        Integer provinceId = presenter.getRegionId(bean.getProvince());
        Integer cityId = presenter.getRegionId(bean.getCity());
        Integer countyId = null;
        if (!TextUtils.isEmpty(bean.getArea())) {
            countyId = presenter.getRegionId(bean.getArea());
        }
        // A region id replaces the stored one only when the lookup gives a positive value, while
        // the names are always overwritten. For example, a province found as 11 with the city not
        // found keeps the old city id beside the new city name.
        if (provinceId != null && provinceId > 0) {
            storeBean.setProvinceId(provinceId);
        }
        storeBean.setProvince(bean.getProvince());
        if (cityId != null && cityId > 0) {
            storeBean.setCityId(cityId);
        }
        storeBean.setCity(bean.getCity());
        // The area id is cleared when there is no area or no match, so an earlier area id does not
        // remain.
        if (countyId != null && countyId > 0) {
            storeBean.setAreaId(countyId);
        } else {
            storeBean.setAreaId(null);
        }
        storeBean.setDistrict(bean.getArea());

        storeBean.setLon(bean.getLng());
        storeBean.setLat(bean.getLat());
    }

    /**
     * Progress is not shown per percent; the dialog from uploadImage stays until success or
     * failure.
     */
    @Override
    public void onProgress(String taskId, int percent) {
    }

    @Override
    public void onSuccess(String taskId, Object asset) {
        // Only the task started by uploadImage counts; a String asset is taken as the new logo URL
        // and shown at once.
        if (StringUtils.isEqual(uploadId, taskId)) {
            dismissProgressDialog();
            if (storeBean != null && asset instanceof String) {
                String url = (String) asset;
                storeBean.setLogo(url);
                ImageLoader.loadLogo(activity, url, mImgLogo);
            }
        }
    }

    @Override
    public void onFailure(String taskId, Throwable err) {
        if (StringUtils.isEqual(uploadId, taskId)) {
            dismissProgressDialog();
            showLongToast("上传失败");
        }
    }

    /**
     * Routes by image purpose; for the logo only the first path is used and any extra paths are
     * dropped.
     */
    private void uploadImages(int requestCode, List<String> imagePathList) {
        if (imagePathList == null || imagePathList.isEmpty()) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CROP:
                uploadImage(imagePathList.get(0));
                break;
            default:
                break;
        }
    }

}
