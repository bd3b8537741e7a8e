/*
 * Runs access-point Wi-Fi provisioning for one device, using the serial number, verification code,
 * SSID and password read from the launching Intent. onCreate binds the views, wires the clicks and
 * then starts provisioning at once. The SDK callback switches the screen between three states:
 * running (progress only), failed (retry text only) and succeeded (add-device text only). Retry
 * simply calls startApConfig again, and the back action stops provisioning before leaving. The
 * add-device step hands the serial, code and SSID to DeviceAddHelper, but not the password.
 */
package com.garlanix.tg.camera360.ui.surveillance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.camera.surveillance.res.R;
import com.garlanix.tg.camera360.ui.surveillance.util.DeviceAddHelper;
import com.videogo.openapi.EZHCNetDeviceSDK;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.wificonfig.APWifiConfig;
import com.videogo.wificonfig.EZWiFiConfigImp;

public class APWifiConfigActivity extends RootActivity {
    private String  serialNo;//设备序列号
    private String  verifyCode;//验证码
	private String  wifiSsid;//WiFi名称
	private String  wifiPassword;//WiFi密码

	private TextView resetText;
	private TextView addDeviceText;
	private ProgressBar progressBar;

  private void goToAddDevice() {
    DeviceAddHelper.addDevice(this, serialNo, verifyCode, wifiSsid);//将参数传给设备添加
  }

	public void startApConfig(){
		// Both action texts are hidden while an attempt runs, so neither retry nor add-device can
		// be tapped mid-attempt.
		progressBar.setVisibility(View.VISIBLE);
		resetText.setVisibility(View.GONE);
		addDeviceText.setVisibility(View.GONE);
		// The timeout is set on the shared config singleton before every start, so retries use it
		// too.
		EZWiFiConfigImp.getInstance().setTimeout(120);
		//WiFi名称;WiFi密码;设备序列号;设备验证码;配网结果回调
		EZOpenSDK.getInstance().startAPConfigWifiWithSsid(wifiSsid, wifiPassword, serialNo, verifyCode, new APWifiConfig.APConfigCallback() {
			@Override
			public void OnError(int errorCode) {
				Log.d("APWifiConfigActivity", "OnError");
				// View changes are posted to the UI thread because the callback is not guaranteed
				// to run there.
				runOnUiThread(new Runnable() {
				
					@Override
					public void run() {
						progressBar.setVisibility(View.GONE);
						resetText.setVisibility(View.VISIBLE);
						addDeviceText.setVisibility(View.GONE);
					}
				});

			}
			
			@Override
			public void onSuccess() {
				Log.d("APWifiConfigActivity", "onSuccess");
				runOnUiThread(new Runnable() {
				
					@Override
					public void run() {
						progressBar.setVisibility(View.GONE);
						resetText.setVisibility(View.GONE);
						addDeviceText.setVisibility(View.VISIBLE);
					}
				});
			}
		});
	}

  @Override
	public void onBackPressed() {
		// Provisioning is stopped before super.onBackPressed finishes the screen, so the running
		// attempt does not outlive it.
		EZHCNetDeviceSDK.getInstance().stopAPConfigWifiWithSsid();
		super.onBackPressed();
	}

  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apwifi_config);
		Intent it = getIntent();
		serialNo = it.getStringExtra("SerialNo");
		verifyCode = it.getStringExtra("very_code");
		wifiSsid = getIntent().getStringExtra("wifi_ssid");
		wifiPassword = getIntent().getStringExtra("wifi_password");
		resetText = (TextView)this.findViewById(R.id.reset);
		addDeviceText = (TextView)this.findViewById(R.id.add_device);
		progressBar = (ProgressBar)this.findViewById(R.id.ap_progress);
		findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		resetText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startApConfig();
			}
		});
		addDeviceText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToAddDevice();
			}
		});
		startApConfig();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
