/*
 * Shows the camera devices for eId in a two-column list, fetches snapshots for them, and runs the
 * flows for adding own or shared cameras and opening live playback. The presenter loads data and
 * answers through the DeviceView callbacks. Adding goes from the popup menu to the location
 * permission, then CameraScanCallback, then the scan screen. After that, onResume (via
 * DeviceSerialHolder) or onActivityResult (request 10001) submits the device. With an expired
 * access token, add and open are deferred: a token is requested with TYPE_ADD or TYPE_SHARE as a
 * tag, and onAccessToken resumes the action.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.camera360.ui.surveillance.util.DeviceSerialHolder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.surveillance.Device;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.recycle.DividerDecoration;
import com.garlanix.tg.ent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.ent.refresh.BaseRefreshPresenter;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.surveillance.activity.DevicePopupMenu;
import com.garlanix.tg.ent.ui.surveillance.activity.PlaySurveillanceActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceSettingActivity;
import com.garlanix.tg.ent.ui.surveillance.model.CameraEvent;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import app.support.chat.KefuChatLauncher;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.surveillance.contract.DeviceContract;
import app.surveillance.list.DeviceListAdapter;
import app.surveillance.presenter.DevicePresenterImpl;
import app.vip.util.VipStatusHelper;

import shared.business.app.data.auth.token.AccessTokenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurveillanceListFragment extends BaseRefreshPresenter<DevicePresenterImpl> implements DeviceContract.DeviceView {
    /**
     * Tags that choose the scan flow and also tell onAccessToken which action to resume;
     * TYPE_SHARE marks both a shared-device scan and a deferred openDevice.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_SHARE = 2;
    @BindView(R.id.swipe_recycler_surveillance)
    SwipeRecyclerView mSwipeRecyclerView;
    @BindView(R.id.tv_no_device)
    TextView noDevieTv;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar mToolbar;
    @BindView(R.id.ll_tip_layout)
    LinearLayout llTipLayout;
    private final int defaultType = TYPE_ADD;
    /**
     * Last type picked in the popup menu; onResume uses it to decide whether a serial in
     * DeviceSerialHolder goes to addDevice or to addShareDevice.
     */
    private int deviceType = defaultType;
    /**
     * Read from the fragment arguments in initData and passed to every list, add and share request
     * and to the setting and play screens.
     */
    String eId;
    private DeviceListAdapter adapter;
    /**
     * Copy of the last successful list, so eventMessage can give the adapter the same data again
     * after clearing snapshots.
     */
    private List<Device> deviceList = new ArrayList<>();
    /**
     * Device whose opening waits for a fresh access token; onAccessToken clears it whether or not
     * the token arrived.
     */
    private Device pendingDevice;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_surveillance_list;
    }

    /**
     * Fetches a snapshot URL for one device on the io scheduler and stores it in the adapter on
     * the main thread. Any exception from the SDK is swallowed, which leaves the URL null.
     */
    private void loadCapture(String deviceSerial) {
        Observable.create((Observable.OnSubscribe<Object>) e -> {
            String capture_url = null;
            try {
                capture_url = EZOpenSDK.getInstance().captureCamera(deviceSerial, 1);
            } catch (Exception ignored) {
            }
            // Null is still emitted so the stream always completes; onNext filters it out.
            e.onNext(capture_url);
            e.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                // Skips a failed capture (null) and the case where initList has not yet built the
                // adapter; each stored snapshot triggers a full redraw.
                if (o != null && adapter != null) {
                    adapter.putSnapshot(deviceSerial, o.toString());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the adapter once and wires its callbacks, then sets the swipe list to pull-to-refresh
     * only (load-more off) with a two-column grid.
     */
    private void initList() {
        if (adapter == null) {
            adapter = new DeviceListAdapter(context);
            adapter.setListener(new DeviceListAdapter.DeviceActionListener() {
                @Override
                public void onCameraClick(String id, String title, String status, int position) {
                    // Looks the item up by position so that the full Device, not just the passed
                    // fields, reaches openDevice.
                    Device device = adapter.getItem(position);
                    openDevice(device);
                }

                @Override
                public void onSnapshotReady(String deviceId, String url) {
                    // The supplied url is not used; a new capture is requested for the device id
                    // instead.
                    loadCapture(deviceId);
                }

                @Override
                public void onNotifyClick(Device device) {
                    Intent intent = new Intent(getActivity(), SurveillanceSettingActivity.class);
                    intent.putExtra("DEVICE", device);
                    intent.putExtra("eId", eId);
                    startActivity(intent);
                }

                @Override
                public void onAddCameraClick() {
                    startAddDevice();
                }
            });
        }
        mSwipeRecyclerView.setRefreshEnable(true);
        mSwipeRecyclerView.setLoadMoreEnable(false);
        mSwipeRecyclerView.setAdapter(adapter);

        mSwipeRecyclerView.getRecyclerView().addItemDecoration(new DividerDecoration(context));
        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Old snapshots are dropped before the reload so the refreshed list does not show
                // stale images.
                if (adapter != null) {
                    adapter.clearSnapshots();
                }
                presenter.getDeviceList(eId);
            }

            @Override
            public void onLoadMore() {
            }
        });
        bindSwipeRecyclerView(mSwipeRecyclerView, new GridLayoutManager(context, 2));
    }

    /**
     * With an expired token, this only requests a new token tagged TYPE_ADD, and onAccessToken
     * calls back here on success. Otherwise it shows the device popup menu. Choosing a type
     * records it and clears any held serial, so onResume cannot resubmit an earlier scan. It then
     * asks for location permission, and CameraScanCallback handles the outcome.
     */
    private void startAddDevice() {
        if (AccessTokenManager.isTokenExpired()) {
            presenter.getAccessToken(TYPE_ADD);
        } else {
            new DevicePopupMenu(getActivity())
                    .setListener(type -> {
                        deviceType = type;
                        DeviceSerialHolder.clear();
                        PermissionHelper.request(getActivity(), new CameraScanCallback(this, type), PermissionRequester.LOCATION_PERMISSIONS);
                    });
        }
    }

    private void hideEmptyView() {
        noDevieTv.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        noDevieTv.setVisibility(View.VISIBLE);
    }

    /**
     * On any CameraEvent, clears both the adapter's snapshots and the shared static snapshot
     * cache, then sets the last loaded list again so the tiles redraw without cached images.
     */
    @Subscribe
    public void eventMessage(CameraEvent event) {
        if (adapter != null) {
            adapter.clearSnapshots();
            DeviceListAdapter.snapshotCache.clear();
            adapter.setData(deviceList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        setupToolbarWithResId(mToolbar, R.string.title_mine_device);
        initList();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // A missing key leaves eId null; onResume loads the list only when eId is non-empty.
        eId = bundle.getString("eId");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // The tip banner shows only for non-VIP users; onViewClicked hides it until initData runs
        // again.
        if (VipStatusHelper.isVipUser()) {
            llTipLayout.setVisibility(View.GONE);
        } else {
            llTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        // Injects the presenter through the generated members injector; the presenter calls
        // elsewhere rely on this having run.
        createComponent().inject(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code CameraScanCallback uses for shared-device scans; a non-empty
        // result string is submitted as a share, with an empty third argument.
        if (requestCode == 10001) {
            if (data != null && data.getExtras() != null) {
                String result = data.getExtras().getString("result");
                if (!TextUtils.isEmpty(result)) {
                    presenter.addShareDevice(result, eId, "");
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_help, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the scanned serial and stops EventBus delivery to this fragment.
        DeviceSerialHolder.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_help) {
            H5Navigator.openHelpCamera(activity);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty serial left by the scan flow is submitted here: own devices with serial,
        // eId, validate code and wifi, shared ones through addShareDevice. The serial is cleared
        // only on success, so after a failed add the same serial is submitted again on the next
        // resume.
        if (!TextUtils.isEmpty(DeviceSerialHolder.deviceSerial)) {
            if (deviceType == TYPE_ADD) {
                Map params = new HashMap<>();
                params.put("deviceSerial", DeviceSerialHolder.deviceSerial);
                // String concatenation turns a null eId into the text "null" instead of a null
                // value.
                params.put("eId", "" + eId);
                params.put("validateCode", DeviceSerialHolder.validateCode);
                params.put("wifi", DeviceSerialHolder.wifi);
                presenter.addDevice(params);
            } else if (deviceType == TYPE_SHARE) {
                presenter.addShareDevice(DeviceSerialHolder.deviceSerial, eId, "");
            }
        }

        // Every resume clears the snapshots and reloads the list; any exception is only logged.
        if (!StringUtils.isEmpty(eId)) {
            try {
                if (adapter != null) {
                    adapter.clearSnapshots();
                }
                presenter.getDeviceList(eId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAddShareDevice(boolean value, String error) {
        // Success clears the held serial and reloads the list; both branches show the presenter's
        // message text.
        if (value) {
            showToast(error);
            DeviceSerialHolder.clear();
            presenter.getDeviceList(eId);
        } else {
            showToast(error);
        }
    }

    @Override
    public void onAccessToken(boolean value, int type, String message) {
        // On success, the deferred action is rerun by its tag: TYPE_ADD restarts startAddDevice,
        // and TYPE_SHARE opens pendingDevice. pendingDevice is dropped afterwards in every case.
        if (value) {
            if (type == TYPE_ADD) {
                startAddDevice();
            } else if (type == TYPE_SHARE) {
                openDevice(pendingDevice);
            }
        } else {
            showLongToast(message);
        }
        pendingDevice = null;
    }

    /**
     * With an expired token, parks the device in pendingDevice and requests a token tagged
     * TYPE_SHARE, and onAccessToken calls back here. Offline devices get a toast. Online devices
     * open PlaySurveillanceActivity with EZCameraInfo and EZDeviceInfo built from the Device, plus
     * the validate code, eId and share, scene and customer status. Any other status does nothing.
     */
    private void openDevice(Device device) {
        if (device == null) {
            return;
        }
        if (AccessTokenManager.isTokenExpired()) {
            pendingDevice = device;
            presenter.getAccessToken(TYPE_SHARE);
        } else {
            if (device.getStatus().intValue() == Device.STATUS_OFF_LINE) {
                showToast("视频不在线");
            } else if (device.getStatus().intValue() == Device.STATUS_ON_LINE) {
                EZCameraInfo cameraInfo = new EZCameraInfo();
                // HD quality and camera number 1 are fixed for every device.
                cameraInfo.setVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel());
                cameraInfo.setDeviceSerial(device.getDeviceSerial());
                cameraInfo.setCameraName(device.getDeviceName());
                cameraInfo.setCameraNo(1);
                EZDeviceInfo deviceInfo = new EZDeviceInfo();
                deviceInfo.setDeviceSerial(device.getDeviceSerial());
                deviceInfo.setStatus(device.getStatus());
                deviceInfo.setDeviceVersion(device.getCurrentVersion());
                Intent playIntent = new Intent(getActivity(), PlaySurveillanceActivity.class);
                playIntent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                playIntent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
                playIntent.putExtra("ValidateCode", device.getValidateCode());
                playIntent.putExtra("deviceSerial", device.getDeviceSerial());
                playIntent.putExtra("eId", eId);
                playIntent.putExtra("isShare", device.getShareStatus());
                playIntent.putExtra("sceneStatus", device.getSceneStatus());
                playIntent.putExtra("customerStatus", device.getConsumer_status());
                startActivity(playIntent);
            }
        }
    }

    @Override
    public void onDeviceList(boolean value, List<Device> list) {
        // The refresh spinner stops whatever the outcome; a failed load leaves the list and
        // deviceList as they were.
        mSwipeRecyclerView.setRefreshing(false);
        if (value) {
            if (CollectionUtils.isEmpty(list)) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
            // An empty Device is appended after the real entries, so three devices become four
            // items in both the adapter and deviceList; the empty-view check runs before this
            // append.
            list.add(new Device());
            deviceList.clear();
            deviceList.addAll(list);
            adapter.setData(list);
        }
    }

    @Override
    public void onAddDevice(boolean value, int code, String error) {
        if (value) {

            // Code 200 clears the held serial and reloads. Code 100011 opens a dialog whose
            // positive button dismisses it and calls KefuChatLauncher.startKefuChat. Other codes
            // and a failed call only toast the message.
            if (code == 200) {
                showToast(error);
                DeviceSerialHolder.clear();
                presenter.getDeviceList(eId);
            } else if (code == 100011) {
                new CommonAlertDialog.Builder(context)
                        .setTitle("该摄像头还未通过平台认证")
                        .setMessage("请联系平台客服进行认证后重试")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("联系客服", (dialog, which) -> {
                            dialog.dismiss();
                            KefuChatLauncher.startKefuChat(requireActivity());
                        })
                        .create().show();
            } else {
                showToast(error);
            }
        } else {
            showToast(error);
        }
    }

    @OnClick(R.id.tv_btn_delete_layout)
    public void onViewClicked() {
        llTipLayout.setVisibility(View.GONE);
    }

    /**
     * The arguments should carry eId, which initData reads.
     */
    public static SurveillanceListFragment newInstance(Bundle args) {
        SurveillanceListFragment fragment = new SurveillanceListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
