/*
 * Live view and control screen for one camera. initViews reads the camera's extras, starts the
 * EZUIPlayer stream and wires the buttons, each sending deviceSerial, channel and eId through
 * CameraControlPresenterImpl. The presenter answers through the CameraControlView callbacks, which
 * update the local sceneStatus and customerStatus on success and post a CameraEvent for the
 * device. Playback follows the activity lifecycle: started on resume and when the player reports
 * it is prepared, stopped on pause, released on destroy.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.surveillance.Device;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.ui.surveillance.model.CameraEvent;
import com.garlanix.tg.ent.ui.surveillance.widget.ShelterDialog;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.videogo.openapi.bean.EZCameraInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.surveillance.contract.CameraControlContract;
import app.surveillance.presenter.CameraControlPresenterImpl;
import shared.business.app.data.auth.token.AccessTokenManager;

/**
 * A classroom camera live: pan and tilt while a direction is held, mirror, scene, shielding from
 * parents (ShelterDialog) and playback of the recordings. Extras as the camera list puts them:
 * com.videogo.EXTRA_CAMERA_INFO, ValidateCode, deviceSerial, eId, isShare, sceneStatus,
 * customerStatus.
 */
public class PlaySurveillanceActivity extends MVPActivity<CameraControlPresenterImpl>
        implements CameraControlContract.CameraControlView, EZUIPlayer.EZUIPlayerCallBack {

    /** Pan/tilt directions of the camera service: up, down, left, right. */
    private static final int PTZ_UP = 0, PTZ_DOWN = 1, PTZ_LEFT = 2, PTZ_RIGHT = 3;
    /** Which status request came back (handed through setCameraStatus). */
    private static final int REQ_SHIELD = 1, REQ_SHIELD_PARENTS = 2, REQ_OPEN = 3;

    /**
     * Found in initViews; lifecycle callbacks and onPrepared use it afterwards.
     */
    private EZUIPlayer player;
    private String deviceSerial;
    private String validateCode;
    private String eId;
    /**
     * Local copy of the camera's scene state, read by the scene button and shelter dialog and
     * changed only by successful results.
     */
    private int sceneStatus;
    /**
     * Without the extra the camera is taken as switched on for customers.
     */
    private int customerStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_surveillance;
    }

    @Override
    protected void initToolbar() {
        // Sets the presenter that every button listener below calls.
        createComponent().inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // The camera info extra may be absent, in which case the title falls back to the device
        // serial.
        EZCameraInfo cameraInfo = (EZCameraInfo) getIntent().getSerializableExtra("com.videogo.EXTRA_CAMERA_INFO");
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        validateCode = getIntent().getStringExtra("ValidateCode");
        eId = getIntent().getStringExtra("eId");
        sceneStatus = getIntent().getIntExtra("sceneStatus", 0);
        customerStatus = getIntent().getIntExtra("customerStatus", Device.SWITCH_ON);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, cameraInfo != null ? cameraInfo.getCameraName() : deviceSerial);

        player = findViewById(R.id.ez_player);
        EZUIKit.setAccessToken(AccessTokenManager.getAccessToken());
        // Callbacks come back to this activity; onPrepared starts playback once the stream is
        // ready.
        player.setCallBack(this);
        player.setUrl("ezopen://" + validateCode + "@open.ys7.com/" + deviceSerial + "/1.hd.live");

        bindPtz(R.id.btn_ptz_up, PTZ_UP);
        bindPtz(R.id.btn_ptz_down, PTZ_DOWN);
        bindPtz(R.id.btn_ptz_left, PTZ_LEFT);
        bindPtz(R.id.btn_ptz_right, PTZ_RIGHT);
        findViewById(R.id.btn_mirror).setOnClickListener(v -> presenter.turnMirror(deviceParams()));
        findViewById(R.id.btn_scene).setOnClickListener(v -> {
            Map<String, String> params = deviceParams();
            // Asks for the opposite of the current state: with sceneStatus equal to
            // STATUS_DO_SCENE it sends "0", otherwise "1"; onSetScene flips the local value when
            // the call succeeds.
            params.put("enable", String.valueOf(sceneStatus == Device.STATUS_DO_SCENE ? 0 : 1));
            presenter.setScene(params);
        });
        findViewById(R.id.btn_shelter).setOnClickListener(v -> showShelterDialog());
        // Playback opens a separate screen with the same access token, validate code and serial,
        // addressing the recordings instead of the live stream.
        findViewById(R.id.btn_playback).setOnClickListener(v -> startActivity(PlayBackActivity.newIntent(this,
                AccessTokenManager.getAccessToken(),
                "ezopen://" + validateCode + "@open.ys7.com/" + deviceSerial + "/1.rec",
                validateCode, deviceSerial)));
    }

    /** Holding a direction turns the camera; letting go stops it. */
    @SuppressLint("ClickableViewAccessibility")
    private void bindPtz(int viewId, int direction) {
        // Each event gets a fresh parameter map with the direction added; events other than down,
        // up and cancel send nothing.
        findViewById(viewId).setOnTouchListener((View v, MotionEvent event) -> {
            Map<String, String> params = deviceParams();
            params.put("direction", String.valueOf(direction));
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                params.put("speed", "1");
                presenter.startControl(params);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                presenter.stopControl(params);
            }
            // Returning false does not consume the event, so the button's own touch handling still
            // runs.
            return false;
        });
    }

    /**
     * A new map each call, so keys one action adds (direction, speed, enable) never reach another
     * request.
     */
    private Map<String, String> deviceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("channelNo", "1");
        params.put("eId", eId);
        return params;
    }

    /** Shield the camera, shield it from parents only, or open it again. */
    private void showShelterDialog() {
        ShelterDialog dialog = new ShelterDialog(this);
        // Each option passes its request code, which onCameraStatus uses to know which local state
        // to change. Shielding keeps customerStatus and sets the scene state, shielding from
        // parents switches customers off and keeps the scene, opening switches customers on and
        // resets the scene to 0.
        dialog.setPingbiListener(() -> presenter.setCameraStatus(eId, deviceSerial, customerStatus, Device.STATUS_DO_SCENE, REQ_SHIELD));
        dialog.setPingbijiazhangListener(() -> presenter.setCameraStatus(eId, deviceSerial, Device.SWITCH_OFF, sceneStatus, REQ_SHIELD_PARENTS));
        dialog.setKaiqiListener(() -> presenter.setCameraStatus(eId, deviceSerial, Device.SWITCH_ON, 0, REQ_OPEN));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopPlay in onPause so the stream only runs while the screen is in front.
        player.startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.stopPlay();
    }

    @Override
    protected void onDestroy() {
        // The player is only released if initViews found it.
        if (player != null) {
            player.releasePlayer();
        }
        super.onDestroy();
    }

    // ---- presenter results ----

    @Override
    public void onSetScene(boolean success, String msg) {
        if (success) {
            // Flip as sent: STATUS_DO_SCENE becomes 0, any other value becomes STATUS_DO_SCENE,
            // keeping the next button press in step with the camera.
            sceneStatus = sceneStatus == Device.STATUS_DO_SCENE ? 0 : Device.STATUS_DO_SCENE;
            // Other screens subscribed to CameraEvent can refresh this device after the change.
            EventBus.getDefault().post(new CameraEvent(deviceSerial));
        }
        showToast(success ? "设置成功" : (msg == null ? "设置失败" : msg));
    }

    @Override
    public void onStartControl(boolean success, String msg) {
        // Failures without a message and all successes stay silent, since this fires on every
        // press of a direction.
        if (!success && msg != null) showToast(msg);
    }

    @Override
    public void onTurnMirror(boolean success, String msg) {
        showToast(success ? "已翻转画面" : (msg == null ? "翻转失败" : msg));
    }

    @Override
    public void onStopControl(boolean success, String msg) {
    }

    @Override
    public void onCameraStatus(boolean success, HttpResult result, int status) {
        if (!success) {
            showToast("设置失败");
            return;
        }
        // The request code sent by showShelterDialog selects which fields to update; an unknown
        // code changes nothing but still posts the event and toast.
        if (status == REQ_SHIELD) {
            sceneStatus = Device.STATUS_DO_SCENE;
        } else if (status == REQ_SHIELD_PARENTS) {
            customerStatus = Device.SWITCH_OFF;
        } else if (status == REQ_OPEN) {
            customerStatus = Device.SWITCH_ON;
            sceneStatus = 0;
        }
        EventBus.getDefault().post(new CameraEvent(deviceSerial));
        showToast("设置成功");
    }

    // ---- player ----

    @Override
    public void onPlaySuccess() {
    }

    @Override
    public void onPlayFail(EZUIError error) {
        // The player's own error text is shown after the fixed prefix.
        showToast("播放失败：" + error.getErrorString());
    }

    @Override
    public void onVideoSizeChange(int width, int height) {
    }

    @Override
    public void onPrepared() {
        // Starts playback when the stream is ready, in addition to the start in onResume.
        player.startPlay();
    }

    @Override
    public void onPlayTime(Calendar calendar) {
    }

    @Override
    public void onPlayFinish() {
    }
}
