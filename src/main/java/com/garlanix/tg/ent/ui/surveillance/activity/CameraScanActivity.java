/*
 * Scans a camera code and turns the text into a serial number, a verification code and a device
 * type, then checks the serial before moving on. onCreate picks the scan mode from an intent extra
 * and attaches a presenter. handleScanResult sends the text to parseMineCode or parseShareCode
 * according to that mode. parseMineCode fills the three shared fields, and searchCameraBySerial
 * validates the serial locally, checks the network and asks the presenter. onDeviceSerialChecked
 * then opens DeviceNumSearchActivity with the fields through initViews, offers a support chat, or
 * resumes scanning.
 */
package com.garlanix.tg.ent.ui.surveillance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.garlanix.tg.camera360.ui.surveillance.util.DeviceSerialHolder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.mine.activity.ScanActivity;
import com.garlanix.tg.ent.ui.surveillance.model.DeviceType;
import com.videogo.exception.BaseException;
import com.videogo.util.Base64;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalValidate;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import shared.business.app.data.auth.token.AccessTokenManager;
import app.support.chat.KefuChatLauncher;
import app.surveillance.contract.DeviceSerialContract.DeviceSerialView;
import app.surveillance.presenter.DeviceSerialPresenterImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CameraScanActivity extends ScanActivity implements DeviceSerialView {

    private static final String TAG2 = CameraScanActivity.class.getSimpleName();

    private LocalValidate localValidate;
    /**
     * serialNo, verifyCode and deviceTypeStr are reset by each parseMineCode call and read by
     * searchCameraBySerial and initViews; they stay empty when a code lacks the matching field.
     */
    private String serialNo = null;
    private String verifyCode = null;
    private String deviceTypeStr = "";
    private DeviceType deviceType;
    /**
     * Intent extra that selects the scan mode; when it is absent onCreate falls back to the MINE
     * type.
     */
    public static final String DEVICE_TYPE_KEY = "device_type";
    /**
     * Created and attached in onCreate and detached in onDestroy, so any scan assumes onCreate has
     * already run.
     */
    private DeviceSerialPresenterImpl presenter;

    /**
     * Maps a local validation error to feedback: 410026 and 410030 each get their own message, and
     * any other code gets a formatted toast carrying the code plus an error log. Every path ends
     * with reload so scanning restarts.
     */
    private void handleSerialNoError(int errCode) {
        switch (errCode) {
            case 410026: {
                ToastUtils.showFormatted(R.string.serial_number_is_null);
                break;
            }
            case 410030: {
                showUnableIdentifyTip();
                break;
            }
            default: {
                ToastUtils.showFormatted(R.string.serial_number_error, errCode);
                LogUtil.errorLog(TAG2, "handleLocalValidateSerialNoFail-> unkown error, errCode:" + errCode);
                break;
            }
        }
        reload();
    }

    /**
     * Runs the pause and resume callbacks in sequence to restart the scanner; onResume also
     * rechecks DeviceSerialHolder, so a reload can finish the screen.
     */
    private void reload() {
        onPause();
        onResume();
    }

    /**
     * Stops at the first failing step. A BaseException from local validation goes to
     * handleSerialNoError, and a missing network gives a toast without a reload, so the presenter
     * is asked only about a serial that passed both checks.
     */
    private void searchCameraBySerial() {
        // Recreated on each search, so it holds nothing between scans.
        localValidate = new LocalValidate();
        try {
            localValidate.localValidatSerialNo(serialNo);
            LogUtil.infoLog(TAG2, serialNo);
        } catch (BaseException e) {
            handleSerialNoError(e.getErrorCode());
            LogUtil.errorLog(TAG2, "searchCameraBySN-> local validate serial no fail, errCode:" + e.getErrorCode());
            return;
        }

        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtils.showFormatted(R.string.query_camera_fail_network_exception);
            return;
        }
        // The outcome of this check is handled in onDeviceSerialChecked.
        presenter.checkDeviceSerial(serialNo);
    }

    /**
     * Reads two formats. A link-style code with the expected host carries a URL-encoded Base64
     * payload; anything else is treated as lines of text split by any kind of line break.
     */
    private void parseMineCode(String result) {
        if (StringUtils.isEmpty(result)) return;

        // Clears the previous scan so that stale fields never mix with this one.
        serialNo = "";
        verifyCode = "";
        deviceTypeStr = "";

        if (result.startsWith("http://") && result.contains("smart.jd.com")) {

            try {
                String decodeStr = URLDecoder.decode(result, "UTF-8");
                // Without an f= parameter, or later without the $$$ marker, the whole decoded text
                // is taken as the serial.
                int index = decodeStr.indexOf("f=");
                if (index < 0) {
                    serialNo = decodeStr;
                    searchCameraBySerial();
                    return;
                }
                byte[] data = Base64.decode(decodeStr.substring(index + 2).trim());
                String content = new String(data);
                index = content.indexOf("$$$");
                if (index < 0) {
                    serialNo = content;
                    searchCameraBySerial();
                    return;
                }
                String fieldsStr = content.substring(index + 3);
                // Fields after the marker are CRLF separated and the first one is skipped: for a
                // payload 'x$$$H\r\nSN1\r\nVC\r\nT1' the serial is SN1, the code VC and the type
                // T1. Shorter payloads leave the later fields empty.
                String[] str = fieldsStr.split("\r\n");

                if (str.length >= 2) {
                    serialNo = str[1];
                }
                if (str.length >= 3) {
                    verifyCode = str[2];
                }
                if (str.length >= 4) {
                    deviceTypeStr = str[3];
                }

                searchCameraBySerial();

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {

            serialNo = "";
            verifyCode = "";
            deviceTypeStr = "";

            LogUtil.errorLog(TAG2, result);
            String start_code = "";
            String end_code = "";
            String sub_end_str = null;
            String[] lines = new String[4];
            lines[0] = "\n\r";
            lines[1] = "\r\n";
            lines[2] = "\r";
            lines[3] = "\n";
            // Each scan loop takes the first separator in the order of lines that appears anywhere
            // in the text, not the one that occurs earliest.
            int index = -1;
            for (int i = 0; i < lines.length; i++) {
                String str = lines[i];
                if (index == -1) {
                    index = result.indexOf(str);
                    // A break starting in the last two characters is ignored, so a trailing line
                    // break is not taken as the end of a header line.
                    if (index > (result.length() - 3)) {
                        index = -1;
                    }
                    if (index != -1) {
                        start_code = str;
                    }
                }
            }


            // The text before the first break is dropped as a header. Trace
            // 'H\r\nSN1\r\nVC\r\nT1': H goes, leaving 'SN1\r\nVC\r\nT1'; the next loops take SN1
            // as the serial and VC as the verify code, and the remaining T1 becomes the device
            // type.
            if (index != -1) {
                String first = result.substring(index + start_code.length());
                sub_end_str = first;
            } else {
                sub_end_str = result;
            }

            // The serial ends at the next break; end_code records which break it was and is also
            // used below to skip past the verify code.
            index = -1;
            for (int i = 0; i < lines.length; i++) {
                String str = lines[i];
                if (index == -1) {
                    index = sub_end_str.indexOf(str);
                    if (index != -1) {
                        serialNo = sub_end_str.substring(0, index);
                        end_code = str;
                    }
                }
            }

            // position of the separator after the serial number, -1 if there was none
            int serialEnd = index;

            if ((null != serialNo) && (index != -1) && (index + end_code.length()) <= sub_end_str.length()) {
                sub_end_str = sub_end_str.substring(index + end_code.length());
            }

            index = -1;
            for (int i = 0; i < lines.length; i++) {
                String str = lines[i];
                if (index == -1) {
                    index = sub_end_str.indexOf(str);
                    if (index != -1) {
                        verifyCode = sub_end_str.substring(0, index);
                    }
                }
            }

            if ((null != serialNo) && (index != -1) && (index + end_code.length()) <= sub_end_str.length()) {
                sub_end_str = sub_end_str.substring(index + end_code.length());
            }

            if (sub_end_str != null && sub_end_str.length() > 0) {
                deviceTypeStr = sub_end_str;
            }

            // With no break after the header, the remaining text serves as the serial, so a code
            // with no line breaks at all yields the whole text as both serial and device type.
            if (serialEnd == -1) {
                serialNo = sub_end_str;
            }


            if (serialNo == null) {
                serialNo = result;
            }

            LogUtil.debugLog(TAG2, "mSerialNoStr = " + serialNo +
                    ",mSerialVeryCodeStr = " + verifyCode + ",deviceType = " + deviceTypeStr);

            searchCameraBySerial();
        }
    }

    /**
     * Shows a long centred toast with a custom text view, padded 6dp at the sides and 16dp at top
     * and bottom; it is skipped once the activity is finishing.
     */
    private void showUnableIdentifyTip() {

        if (isFinishing()) {
            return;
        }
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView view = new TextView(this);
        view.setText(R.string.unable_identify_two_dimensional_code_tip);
        view.setTextSize(20);
        view.setTextColor(getResources().getColor(R.color.common_text));
        view.setBackgroundResource(R.drawable.decode_failed_tip_bg);
        view.setPadding(Utils.dip2px(this, 6), Utils.dip2px(this, 16), Utils.dip2px(this, 6), Utils.dip2px(this, 16));
        toast.setView(view);
        toast.show();
    }

    /**
     * Share codes pass on only the text after the first '=', so 'id=AB12' hands AB12 to
     * returnResult. An empty code, or one without '=', gets a long toast asking for manual entry
     * instead.
     */
    private void parseShareCode(String code) {
        if (StringUtils.isEmpty(code)) {
            showLongToast("识别失败，可以点击右上角手动输入序列号");
        } else {

            int index = code.indexOf("=");
            if (index != -1) {
                returnResult(code.substring(index + 1));
            } else {
                showLongToast("识别失败，可以点击右上角手动输入序列号");
            }
        }
    }

    /**
     * respSuc tells whether the check request succeeded and success whether the serial is
     * accepted. A failed request resumes scanning and shows the message; a rejected serial opens a
     * dialog whose cancel resumes scanning and whose other button opens the support chat.
     */
    @Override
    public void onDeviceSerialChecked(boolean respSuc, boolean success, String message) {
        if (respSuc) {

            if (success) {
                initViews();
            } else {
                new CommonAlertDialog.Builder(this)
                        .setTitle("该摄像头还未通过平台认证")
                        .setMessage("请联系平台客服进行认证后重试")
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                            startScanning();
                        })
                        .setPositiveButton("联系客服", (dialog, which) -> {
                            dialog.dismiss();
                            KefuChatLauncher.startKefuChat(CameraScanActivity.this);
                        })
                        .create()
                        .show();
            }

        } else {
            startScanning();
            ToastUtils.showBottom(message);
        }
    }

    /**
     * Hands the parsed fields to DeviceNumSearchActivity with type 1, where the manual entry path
     * sends type 0, then closes this screen. The bundle keys are literals that the receiving side
     * must read by the same names.
     */
    public void initViews() {

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("SerialNo", serialNo);
        bundle.putString("very_code", verifyCode);
        bundle.putString("device_type", deviceTypeStr);

        LogUtil.debugLog(TAG2, "very_code:" + verifyCode);

        Intent intent = new Intent(this, DeviceNumSearchActivity.class);
        intent.putExtra("YS_ACCESS_TOKEN", AccessTokenManager.getAccessToken());
        intent.putExtras(bundle);
        this.startActivity(intent);
        finish();
    }

    /**
     * A mode other than MINE or SHARE, including a null one, ignores the scan result.
     */
    @Override
    protected void handleScanResult(String result) {
        if (deviceType == DeviceType.MINE) {
            parseMineCode(result);
        } else if (deviceType == DeviceType.SHARE) {
            parseShareCode(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to the MINE type.
        int value = getIntent().getIntExtra(DEVICE_TYPE_KEY, DeviceType.MINE.getType());
        deviceType = DeviceType.getDeviceType(value);
        presenter = new DeviceSerialPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_manually_enter, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Manual entry opens the serial search screen with type 0 and an access token in MINE mode, or
     * the add-share screen in SHARE mode. Any menu item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_manually_enter) {

            if (DeviceType.MINE == deviceType) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                Intent intent = new Intent(this, DeviceNumSearchActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("YS_ACCESS_TOKEN", AccessTokenManager.getAccessToken());
                this.startActivity(intent);
                finish();
            } else if (DeviceType.SHARE == deviceType) {
                Intent intent = new Intent(this, AddShareDeviceAcitvity.class);
                this.startActivity(intent);
                finish();
            }
            finish();
        }
        return true;
    }

    /**
     * Closes the screen whenever DeviceSerialHolder says so, including on a reload after a failed
     * scan.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceSerialHolder.shouldFinish()) {
            finish();
        }
    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void dismissProgressDialog() {

    }
}
