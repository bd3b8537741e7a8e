/*
 * Declares one request, a device serial check, answered by onDeviceSerialChecked: success says the
 * call went through, and valid is the server's verdict.
 */
package app.surveillance.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

/**
 * 检查设备序列号
 */
public interface DeviceSerialContract {
    interface DeviceSerialView extends MvpView {
        void onDeviceSerialChecked(boolean success, boolean valid, String msg);
    }

    interface DeviceSerialPresenter extends MvpPresenter<DeviceSerialView> {
        void checkDeviceSerial(String deviceSerial);
    }
}
