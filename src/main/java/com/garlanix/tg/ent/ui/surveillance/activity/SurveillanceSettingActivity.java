/*
 * Shows one surveillance device's details and lets the user rename, delete or share it and toggle
 * its light and voice switches. The device is read from the intent during initViews; each action
 * builds parameters from it and calls the injected presenter, whose results return through the
 * SwitchView callbacks that update labels, revert a switch or close the screen. Shared devices get
 * a reduced screen and a different delete call. newDeviceName holds a requested name until
 * onUpdateDevice reports success.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.surveillance.Device;
import com.garlanix.tg.ent.api.surveillance.SwitchStatus;
import com.garlanix.tg.ent.common.base.activity.MVPActivity;
import com.garlanix.tg.ent.common.utils.ActivityUtils;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;

import app.surveillance.contract.SwitchContract;
import app.surveillance.presenter.SwitchPresenterImpl;

import java.util.HashMap;
import java.util.Map;

public class SurveillanceSettingActivity
  extends MVPActivity<SwitchPresenterImpl> implements SwitchContract.SwitchView {

  /**
   * Switch type codes passed to updateSwitch to choose the presenter call.
   */
  public static final int SWITCH_VOICE = 1;
  public static final int SWITCH_LIGHT = 2;
  public static final String EXTRA_DEVICE = "DEVICE";
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_device_name)
  TextView deviceNameTv;
  @BindView(R.id.tv_device_version)
  TextView deviceVersionTv;
  @BindView(R.id.tv_serial)
  TextView serialTv;
  @BindView(R.id.tv_wifi_name)
  TextView wifiNameTv;
  @BindView(R.id.layout_change_name)
  View changeNameView;
  @BindView(R.id.switch_voice)
  Switch voiceSwitch;
  @BindView(R.id.switch_light)
  Switch lightSwitch;
  @BindView(R.id.layout_share_device)
  View shareDeviceV;

  @BindView(R.id.rl_switch_voice)
  View voiceV;

  @BindView(R.id.rl_switch_light)
  View lightV;

  /**
   * Null when the intent carries no device; only updateSwitch checks for that before use.
   */
  Device device = null;
  /**
   * Kept between the rename request and its result, because onUpdateDevice receives only a flag
   * and a message.
   */
  private String newDeviceName = null;


  private void loadDeviceInfo() {
    // Read as a Parcelable under EXTRA_DEVICE; with no extra the screen keeps its default texts
    // and queries nothing.
    device = getIntent().getParcelableExtra(EXTRA_DEVICE);
    if (device != null) {
      // 判断是否是分享设备,是分享设备的话只能进去删除,私有设备可以删除和修改
      if (device.getShareStatus() == Device.STATUS_SHARE) {
        // Shared devices lose both switches and the share entry, and the rename row is disabled.
        voiceV.setVisibility(View.GONE);
        lightV.setVisibility(View.GONE);
        shareDeviceV.setVisibility(View.GONE);
        changeNameView.setEnabled(false);

      } else {
        // Only owned devices query both switch states; the primary result drives the light switch
        // and the secondary the voice switch.
        presenter.getPrimarySwitchStatus(device.getDeviceSerial(), device.geteId());
        presenter.getSecondarySwitchStatus(device.getDeviceSerial(), device.geteId());
      }
      if (device.getDeviceName() != null) {
        deviceNameTv.setText(device.getDeviceName());
      }
      if (device.getDeviceSerial() != null) {
        serialTv.setText(device.getDeviceSerial());
      }
      if (device.getWifi() != null) {
        wifiNameTv.setText(device.getWifi());
      }
      if (device.getCurrentVersion() != null) {
        deviceVersionTv.setText(device.getCurrentVersion());
      }
    }
  }

  private void showDeleteConfirm() {
    String tip = "确定删除设备";
    DialogFactory.createBuilder(this)
      .setMessage(tip)
      .setNegativeButton("取消", (dialog, which) -> {
      })
      .setPositiveButton("确定", (dialog, which) -> {
        // 分享的设备调用删除分享的接口,自己的设备调用删除设备的接口
        if (device.getShareStatus() == Device.STATUS_SHARE) {
          // The shared-device call sends the device's numeric id as text together with the eId
          // from the intent, not the device's own eId.
          presenter.deleteShareDevice("" + device.getId(), getIntent().getStringExtra("eId"));
        } else {
          presenter.deleteDevice(device.getDeviceSerial(), device.geteId());
        }
        // The progress call comes after the request is sent; both delete callbacks dismiss it
        // whatever the result.
        showProgressDialog("");
      })
      .create().show();
  }

  @Override
  public void showProgressDialog(String message) {

  }

  @Override
  public void dismissProgressDialog() {

  }

  @Override
  public void onSetLight(boolean result, String message) {
    if (result) {
      showToast("设置成功");
    } else {
      // On failure the switch is flipped back, undoing the user's toggle so it matches the device
      // again.
      lightSwitch.setChecked(!lightSwitch.isChecked());
      showToast(getString(R.string.server_busy));
    }
  }

  @Override
  public void onSetWifiSound(boolean result, String message) {
    if (result) {
      showToast("设置成功");
    } else {
      voiceSwitch.setChecked(!voiceSwitch.isChecked());
      showToast(getString(R.string.server_busy));
    }
  }

  @Override
  public void onDeleteDevice(boolean result, String message) {
    if (result) {
      finish();
    } else {
      showToast(getString(R.string.server_busy));
    }
    dismissProgressDialog();
  }

  @Override
  public void onDeleteShareDevice(boolean result, String message) {
    if (result) {
      finish();
    } else {
      showToast(getString(R.string.server_busy));
    }
    dismissProgressDialog();
  }

  @Override
  public void onUpdateDevice(boolean result, String message) {
    if (result) {
      // The name shown is the one saved when the request was made; on failure the old name stays
      // and no message is shown.
      deviceNameTv.setText(newDeviceName);
      showToast("修改成功");
    }
    dismissProgressDialog();
  }

  @Override
  public void onSecondarySwitchStatus(boolean result, SwitchStatus switchStatus) {
    if (result) {
      // An enable value of 1 checks the switch and any other value unchecks it.
      if (switchStatus.getEnable() == 1) {
        voiceSwitch.setChecked(true);
      } else {
        voiceSwitch.setChecked(false);
      }
    } else {
      showToast(getString(R.string.server_busy));
    }
  }

  @Override
  public void onPrimarySwitchStatus(boolean result, SwitchStatus switchStatus) {
    if (result) {
      // A successful result with no status object leaves the light switch as it is.
      if (switchStatus != null) {
        if (switchStatus.getEnable() == 1) {
          lightSwitch.setChecked(true);
        } else {
          lightSwitch.setChecked(false);
        }
      }
    } else {
      showToast(getString(R.string.server_busy));
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_surveillance_setting;
  }

  @Override
  protected void initViews() {
    setupToolbarWithTitleRes(toolbar, R.string.title_device_settings);
    loadDeviceInfo();
  }

  @Override
  protected void initToolbar() {
    // The presenter used throughout this screen comes from this injection.
    createComponent().inject(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the application cache every time this screen is destroyed.
    ActivityUtils.AppCacheCleaner.clean(getApplication());
  }

  @OnClick({R.id.btn_delete,R.id.layout_change_name,R.id.layout_share_device,R.id.switch_light,R.id.switch_voice})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.layout_change_name:
        //edit device name
        EditDeviceNameDialog dialog = new EditDeviceNameDialog(this);
        // The listener runs only when the dialog returns a name; the map carries serial, eId and
        // the new name, and the name is stored for onUpdateDevice.
        dialog.setListener(deviceName -> {
          Map<String, String> map = new HashMap<>();
          map.put("deviceSerial", device.getDeviceSerial());
          map.put("eId", device.geteId() + "");
          map.put("deviceName", deviceName);
          newDeviceName = deviceName;
          showProgressDialog("");
          presenter.updateDevice(map);
        });
        dialog.show();
        break;
      case R.id.btn_delete:
        //delete device
        showDeleteConfirm();
        break;

      // 指示灯
      case R.id.switch_light:
        // A Switch toggles itself before its click listener runs, so isChecked already holds the
        // new state. If the request fails, the switch is turned back.
        updateSwitch(lightSwitch.isChecked(), SWITCH_LIGHT);
        break;
      // 设备声音
      case R.id.switch_voice:
        updateSwitch(voiceSwitch.isChecked(), SWITCH_VOICE);
        break;
      //分享设备
      case R.id.layout_share_device:
        // Starts the share screen itself, since ShareDeviceActivity.start calls startActivity.
        ShareDeviceActivity.start(this, (device.geteId()), device.getDeviceSerial());
        break;
    }
  }

  /**
   * 修改设备 的开关状态
   **/
  private void updateSwitch(boolean isOpen, int switchType) {
    // Without a device there is nothing to send, so the toggle stays on screen but no request is
    // made.
    if (device == null) {
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("deviceSerial", device.getDeviceSerial());
    map.put("eId", device.geteId() + "");
    // The switch's new checked state becomes enable 1 or 0.
    if (isOpen) {
      map.put("enable", "1");
    } else {
      map.put("enable", "0");
    }
    // An unknown switch type builds the map but sends nothing.
    if (switchType == SWITCH_VOICE) {
      presenter.setWifiSound(map);
    } else if (switchType == SWITCH_LIGHT) {
      presenter.setLight(map);
    }
  }
}
